/*
 * An interface declaring no methods, passed into ContentBase.
 */
package crypto;

public interface Context2
{
}
