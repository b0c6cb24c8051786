/*
 * Converts a dotted identifier string to and from the base-128 content bytes carried under tag 6.
 * Equality and hashing use the string only, so a TypeTag and an AlgorithmOid with the same id are
 * equal.
 */
package crypto;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

// an object identifier
public class AlgorithmOid
    extends Asn1Primitive
{
    private final String id;

    public AlgorithmOid(String id)
    {
        this.id = id;
    }

    public String getId()
    {
        return id;
    }

    public static AlgorithmOid getInstance(Object o)
    {
        return (AlgorithmOid)o;
    }

    void encode(Asn1Writer out)
        throws IOException
    {
        // Needs at least two numeric arcs: a single arc makes arcs[1] throw, and a non-numeric arc
        // throws NumberFormatException.
        String[] arcs = id.split("\\.");
        ByteArrayOutputStream bOut = new ByteArrayOutputStream();
        writeArc(bOut, Long.parseLong(arcs[0]) * 40 + Long.parseLong(arcs[1]));
        for (int i = 2; i < arcs.length; i++)
        {
            writeArc(bOut, Long.parseLong(arcs[i]));
        }
        out.writeEncoded(6, bOut.toByteArray());
    }

    // base 128, high group first, bit 8 set on all but the last byte
    private static void writeArc(ByteArrayOutputStream out, long arc)
    {
        int shift = 0;
        // Finds the highest 7-bit group. For 840, 840 >>> 14 is zero, so shift stops at 7 and the
        // bytes are 0x86 then 0x48. An arc of 0 gives one zero byte.
        while ((arc >>> (shift + 7)) != 0)
        {
            shift += 7;
        }
        for (; shift > 0; shift -= 7)
        {
            out.write((int)(arc >>> shift) & 0x7f | 0x80);
        }
        out.write((int)arc & 0x7f);
    }

    static AlgorithmOid decode(byte[] content)
    {
        StringBuilder id = new StringBuilder();
        long arc = 0;
        for (int i = 0; i < content.length; i++)
        {
            arc = (arc << 7) | (content[i] & 0x7f);
            if ((content[i] & 0x80) == 0)
            {
                if (id.length() == 0)
                {
                    // The cap puts every first value from 80 up under 2, so 120 reads as 2.40
                    // rather than 3.0.
                    long first = Math.min(arc / 40, 2);
                    id.append(first).append('.').append(arc - 40 * first);
                }
                else
                {
                    id.append('.').append(arc);
                }
                arc = 0;
            }
        }
        return new AlgorithmOid(id.toString());
    }

    boolean matchesObject(Asn1Object other)
    {
        return other instanceof AlgorithmOid && id.equals(((AlgorithmOid)other).id);
    }

    public int hashCode()
    {
        return id.hashCode();
    }
}
