/*
 * Holds an application tag number and its elements as a SequenceValue. encode writes tag 0x60 |
 * tagNo, so tag 1 gives 0x61, matching the parser, which strips the same bits. Equality needs the
 * same number and the same elements in order.
 */
package crypto;

import java.io.IOException;

// an application-tagged constructed object
public class Primitive2
    extends Asn1Object
{
    private final int tagNo;
    private final SequenceValue elements;

    public Primitive2(int tagNo, ValueVector vector)
    {
        this.tagNo = tagNo;
        this.elements = new SequenceValue(vector);
    }

    void encode(Asn1Writer out)
        throws IOException
    {
        out.writeEncoded(0x60 | tagNo, Asn1Writer.encodeAll(elements.objects));
    }

    boolean matchesObject(Asn1Object other)
    {
        return other instanceof Primitive2 && tagNo == ((Primitive2)other).tagNo
            && elements.equals(((Primitive2)other).elements);
    }

    public int hashCode()
    {
        return tagNo ^ elements.hashCode();
    }
}
