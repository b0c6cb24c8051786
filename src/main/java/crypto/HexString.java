/*
 * ASN.1 primitive holding raw bytes whose text form, equality and hash all come from its encoded
 * output rendered as uppercase hex; encode writes the bytes under tag 28.
 */
package crypto;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class HexString
    extends Asn1Primitive
    implements Encodable
{
    private static final char[] hexDigits;
    private static final String errorMessage;
    static {
        String encStr = ""; 
        char[] a = encStr.toCharArray(); 
        for (int i = 0; i < a.length; i++) { 
            a[i] = (char) (a[i] ^ 
                "Ey\u0012\\\u0017".charAt(i % 5));
        } 
        errorMessage = new String(a).intern();
        hexDigits = new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
    }
    private byte[] data;

    public HexString(byte[] data)
    {
        this.data = data;
    }

    public String toHexString()
    {
        int flag = Asn1Object.flag;
        StringBuffer buf = new StringBuffer("");
        ByteArrayOutputStream bOut = new ByteArrayOutputStream();
        Asn1OutputStream aOut = new Asn1OutputStream(bOut);

        try {
            // Runs this object's encode through the stream, so the hex is of the encoded output
            // rather than of getData directly.
            aOut.writeObject(this);
        } catch (IOException e) {
            // An IOException from the in-memory stream is rethrown unchecked, without its cause.
            throw new RuntimeException(errorMessage);
        }

        byte[]    enc = bOut.toByteArray();

        for (int i = 0; i != enc.length; i++)
        {
            // The mask keeps one nibble after sign extension: byte 0xAB (-85) becomes int
            // 0xFFFFFFAB, >>> 4 gives 0x0FFFFFFA, & 0xf gives 10, so 'A', then 'B' from the low
            // nibble.
            buf.append(hexDigits[(enc[i] >>> 4) & 0xf]);
            buf.append(hexDigits[enc[i] & 0xf]);
            if (flag != 0) 
            {
                break;
            }
        }

        return buf.toString();
    }

    @Override
    public String toString()
    {
        return this.toHexString();
    }

    public byte[] getData()
    {
        return data;
    }

    @Override
    void encode(Asn1Writer asn1Writer) throws IOException
    {
        asn1Writer.writeEncoded(28, this.getData());
    }

    @Override
    boolean matchesObject(Asn1Object other)
    {
        if (!(other instanceof HexString))
        {
            return false;
        }

        // Two instances match when their encoded hex strings are equal, and hashCode uses the same
        // string so matching objects hash alike.
        return this.toHexString().equals(((HexString)other).toHexString());
    }

    @Override
    public int hashCode()
    {
        return this.toHexString().hashCode();
    }
}
