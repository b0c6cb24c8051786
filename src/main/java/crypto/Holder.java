/*
 * createPrimitive builds a Primitive from both algorithms and the encrypted key bytes, or throws
 * ParseException.
 */
package crypto;

// handed in by the caller: the holder of the recipient's private key
public interface Holder
    extends Source
{
    Primitive createPrimitive(Parameters keyEncryptionAlgorithm, Parameters contentAlgorithm, byte[] encryptedKey)
        throws ParseException;
}
