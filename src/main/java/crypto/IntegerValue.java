/*
 * An ASN.1 INTEGER around a BigInteger, equal by numeric value.
 */
package crypto;

import java.io.IOException;
import java.math.BigInteger;

public class IntegerValue
    extends Asn1Primitive
{
    private final BigInteger value;

    public IntegerValue(BigInteger value)
    {
        this.value = value;
    }

    public BigInteger getValue()
    {
        return value;
    }

    void encode(Asn1Writer out)
        throws IOException
    {
        // toByteArray gives minimal big-endian two's complement, so 128 needs a leading zero (00
        // 80) and -129 becomes FF 7F.
        out.writeEncoded(2, value.toByteArray());
    }

    boolean matchesObject(Asn1Object other)
    {
        return other instanceof IntegerValue && value.equals(((IntegerValue)other).value);
    }

    public int hashCode()
    {
        return value.hashCode();
    }
}
