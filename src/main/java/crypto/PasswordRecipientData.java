/*
 * Holds a key-derivation algorithm, a key-encryption algorithm and an encrypted key, fixed at
 * construction and returned unchanged by the getters.
 */
package crypto;

public class PasswordRecipientData
{
    private final Parameters keyDerivationAlgorithm;
    private final Parameters keyEncryptionAlgorithm;
    private final OctetString encryptedKey;

    public PasswordRecipientData(Parameters keyDerivationAlgorithm, Parameters keyEncryptionAlgorithm,
        OctetString encryptedKey)
    {
        this.keyDerivationAlgorithm = keyDerivationAlgorithm;
        this.keyEncryptionAlgorithm = keyEncryptionAlgorithm;
        this.encryptedKey = encryptedKey;
    }

    public Parameters getKeyDerivationAlgorithm()
    {
        return keyDerivationAlgorithm;
    }

    public Parameters getKeyEncryptionAlgorithm()
    {
        return keyEncryptionAlgorithm;
    }

    public OctetString getEncryptedKey()
    {
        return encryptedKey;
    }
}
