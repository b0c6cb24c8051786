/*
 * Anything that can yield its Asn1Object; objects return themselves.
 */
package crypto;

public interface Asn1Value
{
    Asn1Object toObject();
}
