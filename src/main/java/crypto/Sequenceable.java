/*
 * An interface declaring no methods.
 */
package crypto;

public interface Sequenceable
{
}
