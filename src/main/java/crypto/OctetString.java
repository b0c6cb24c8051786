/*
 * An OCTET STRING that keeps the array it is given. getOctets returns that same array, so changing
 * it changes the encoding, equality and hash.
 */
package crypto;

import java.io.IOException;
import java.util.Arrays;

public class OctetString
    extends Asn1Primitive
{
    private final byte[] octets;

    public OctetString(byte[] octets)
    {
        this.octets = octets;
    }

    public byte[] getOctets()
    {
        return octets;
    }

    void encode(Asn1Writer out)
        throws IOException
    {
        out.writeEncoded(4, octets);
    }

    boolean matchesObject(Asn1Object other)
    {
        return other instanceof OctetString && Arrays.equals(octets, ((OctetString)other).octets);
    }

    public int hashCode()
    {
        return Arrays.hashCode(octets);
    }
}
