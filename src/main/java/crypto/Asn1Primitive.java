/*
 * Abstract Asn1Object subtype that OctetString, IntegerValue and AlgorithmOid extend, adding
 * nothing.
 */
package crypto;

public abstract class Asn1Primitive
    extends Asn1Object
{
}
