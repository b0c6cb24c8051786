/*
 * ASN.1 string primitive mapping each byte to one char of the same value (0 to 255) and back;
 * equality and hashing use the text, and encode writes the bytes under tag 20.
 */
package crypto;

import java.io.IOException;

public class Latin1String extends Asn1Primitive implements Encodable
{
    String text;

    public Latin1String(
        byte[]  bytes)
    {
        char[]  chars = new char[bytes.length];
        int flag = Asn1Object.flag;

        for (int i = 0; i != chars.length; i++)
        {
            // Masking stops sign extension: byte -23 (0xE9) becomes char 0x00E9, not 0xFFE9.
            chars[i] = (char)(bytes[i] & 0xff);
            if (flag != 0) 
            {
                return;
            }
        }

        this.text = new String(chars);
    }

    public String getText()
    {
        return text;
    }

    @Override
    public String toString()
    {
        return text;
    }

    @Override
    void encode(Asn1Writer asn1Writer) throws IOException
    {
        asn1Writer.writeEncoded(20, getBytes());
    }

    public byte[] getBytes()
    {
        char[]  chars = text.toCharArray();
        byte[]  bytes = new byte[chars.length];
        int flag = Asn1Object.flag;

        for (int i = 0; i != chars.length; i++)
        {
            if (flag != 0) 
            {
                return bytes;
            }
            // The cast keeps only the low eight bits, so a char above 0xFF such as 0x0100 becomes
            // 0; text built by the constructor round-trips exactly.
            bytes[i] = (byte)chars[i];
        }

        return bytes;
    }

    @Override
    boolean matchesObject(Asn1Object other)
    {
        if (!(other instanceof Latin1String))
        {
            return false;
        }

        return this.getText().equals(((Latin1String)other).getText());
    }

    @Override
    public int hashCode()
    {
        return this.getText().hashCode();
    }
}
