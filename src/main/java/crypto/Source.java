/*
 * A marker interface that Holder and PasswordKeySource extend.
 */
package crypto;

public interface Source
{
}
