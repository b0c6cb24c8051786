/*
 * Keeps the salt and count both as fields and as a two-element sequence, OCTET STRING then
 * INTEGER, so it encodes like any ElementSequence.
 */
package crypto;

import java.math.BigInteger;

// PBKDF2 parameters: salt and iteration count
public class KeyDerivationParams
    extends ElementSequence
{
    private final byte[] salt;
    private final BigInteger iterationCount;

    public KeyDerivationParams(byte[] salt, int iterationCount)
    {
        super(vectorOf(salt, iterationCount));
        this.salt = salt;
        this.iterationCount = BigInteger.valueOf(iterationCount);
    }

    /**
     * Static because the sequence must exist before super runs.
     */
    private static ValueVector vectorOf(byte[] salt, int iterationCount)
    {
        ValueVector vector = new ValueVector();
        vector.add(new OctetString(salt));
        vector.add(new IntegerValue(BigInteger.valueOf(iterationCount)));
        return vector;
    }

    public byte[] getSalt()
    {
        return salt;
    }

    public BigInteger getIterationCount()
    {
        return iterationCount;
    }

    public static KeyDerivationParams getInstance(Object o)
    {
        if (o instanceof KeyDerivationParams)
        {
            return (KeyDerivationParams)o;
        }
        SequenceValue sequence = (SequenceValue)o;
        // Needs an OctetString at index 0 and an IntegerValue at index 1, else it throws
        // ClassCastException or IndexOutOfBoundsException. Further elements are ignored, and
        // intValue keeps only the low 32 bits of a larger count.
        return new KeyDerivationParams(((OctetString)sequence.getObjectAt(0)).getOctets(),
            ((IntegerValue)sequence.getObjectAt(1)).getValue().intValue());
    }
}
