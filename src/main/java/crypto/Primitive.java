/*
 * An interface declaring no methods, the result type of createPrimitive.
 */
package crypto;

public interface Primitive
{
}
