/*
 * ASN.1 value that reports its tag number and yields a value under a given tag, explicit or not.
 */
package crypto;

public interface TaggedItem
    extends Asn1Value, Sequenceable
{
    Asn1Value withTag(int tagNo, boolean explicit);

    int getTagValue();
}
