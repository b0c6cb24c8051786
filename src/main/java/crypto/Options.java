/*
 * An interface declaring no methods, handed to ContentBase.
 */
package crypto;

public interface Options
{
}
