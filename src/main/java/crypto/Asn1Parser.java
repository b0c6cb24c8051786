/*
 * Reads DER objects from a byte array one at a time and maps each tag to its object type.
 * Constructed contents are copied and parsed by a new parser that inherits the lazy flag, and that
 * flag only affects application-tagged objects.
 */
package crypto;

import java.io.IOException;
import java.math.BigInteger;
import java.util.Arrays;

public class Asn1Parser
    implements Supplier
{
    private final byte[] buffer;
    private final boolean lazy;
    private int pos = 0;

    public Asn1Parser(byte[] buffer, boolean lazy)
    {
        this.buffer = buffer;
        this.lazy = lazy;
    }

    // the buffer's next object, null at its end
    public Object readObject()
        throws IOException
    {
        if (pos >= buffer.length)
        {
            return null;
        }
        int tag = buffer[pos++] & 0xff;
        int length = readByte();
        // Long form: the low seven bits count the length bytes. Zero, the indefinite form, and
        // more than four are refused; a four-byte length past Integer.MAX_VALUE turns negative,
        // which the next check rejects.
        if (length > 127)
        {
            int n = length & 0x7f;
            if (n == 0 || n > 4)
            {
                throw new IOException("unsupported length of " + n + " bytes");
            }
            length = 0;
            for (int i = 0; i < n; i++)
            {
                length = (length << 8) | readByte();
            }
        }
        // Comparing with the bytes left avoids the overflow that pos + length could hit.
        if (length < 0 || length > buffer.length - pos)
        {
            throw new IOException("object of " + length + " bytes runs past the end");
        }
        byte[] content = Arrays.copyOfRange(buffer, pos, pos + length);
        pos += length;

        switch (tag)
        {
        case 2:
            // Empty content makes the BigInteger constructor throw NumberFormatException, not
            // IOException.
            return new IntegerValue(new BigInteger(content));
        case 4:
            return new OctetString(content);
        case 6:
            return AlgorithmOid.decode(content);
        case 20:
            return new Latin1String(content);
        case 23:
            return new PhoneNumber(content);
        case 28:
            return new HexString(content);
        case 0x30:
            return new ElementSequence(new Asn1Parser(content, lazy).load());
        case 0x31:
            ElementSet set = new ElementSet();
            ValueVector elements = new Asn1Parser(content, lazy).load();
            for (int i = 0; i != elements.size(); i++)
            {
                set.addObject(elements.get(i));
            }
            return set;
        default:
            // Only application-class constructed tags pass, for example 0x61, and tag 5 is an
            // IOException. The low five bits become the tag number.
            if ((tag & 0xe0) != 0x60)
            {
                throw new IOException("unknown tag " + tag);
            }
            Asn1Parser inner = new Asn1Parser(content, lazy);
            // Deferred content is parsed only when it is built, so errors inside it surface then
            // rather than here.
            if (lazy)
            {
                return new DeferredPrimitive(tag & 0x1f, inner);
            }
            return new Primitive2(tag & 0x1f, inner.load());
        }
    }

    private int readByte()
        throws IOException
    {
        if (pos >= buffer.length)
        {
            throw new IOException("buffer ends inside a length");
        }
        return buffer[pos++] & 0xff;
    }

    // the objects left
    public ValueVector load()
        throws IOException
    {
        ValueVector vector = new ValueVector();
        for (Object o = readObject(); o != null; o = readObject())
        {
            vector.add((Asn1Value)o);
        }
        return vector;
    }
}
