/*
 * Writes tag-length-value DER records to an OutputStream. Constructed types first gather their
 * elements' encodings with encodeAll, so the content length is known before the header is written.
 */
package crypto;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.List;

public class Asn1Writer
{
    private final OutputStream out;

    public Asn1Writer(OutputStream out)
    {
        this.out = out;
    }

    public void writeEncoded(int tag, byte[] content)
        throws IOException
    {
        out.write(tag);
        int length = content.length;
        // Short form covers 0 to 127. Otherwise the writer emits 0x80 plus the count of length
        // bytes, then those bytes high first, so 300 gives 0x82 0x01 0x2C.
        if (length < 128)
        {
            out.write(length);
        }
        else
        {
            int n = 0;
            for (int rest = length; rest != 0; rest >>>= 8)
            {
                n++;
            }
            out.write(0x80 | n);
            for (int i = n - 1; i >= 0; i--)
            {
                // OutputStream.write keeps only the low eight bits, which picks out one length
                // byte per step.
                out.write(length >>> (8 * i));
            }
        }
        out.write(content);
    }

    public void writeObject(Object value)
        throws IOException
    {
        ((Asn1Value)value).toObject().encode(this);
    }

    public void close()
        throws IOException
    {
        out.close();
    }

    // the DER encodings of the values, one after another
    static byte[] encodeAll(List<? extends Asn1Value> values)
        throws IOException
    {
        ByteArrayOutputStream bOut = new ByteArrayOutputStream();
        Asn1Writer writer = new Asn1Writer(bOut);
        for (Asn1Value value : values)
        {
            writer.writeObject(value);
        }
        return bOut.toByteArray();
    }
}
