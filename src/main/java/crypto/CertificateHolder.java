/*
 * Three values fixed at construction and returned unchanged. The getter names differ from the
 * fields: getExtensions returns recipientId, getAlgorithm keyEncryptionAlgorithm, and getKeyData
 * encryptedKey.
 */
package crypto;

// a key-transport recipient: its identifier, key-encryption algorithm and encrypted key
public class CertificateHolder
{
    private final Extensions recipientId;
    private final Parameters keyEncryptionAlgorithm;
    private final OctetString encryptedKey;

    public CertificateHolder(Extensions recipientId, Parameters keyEncryptionAlgorithm, OctetString encryptedKey)
    {
        this.recipientId = recipientId;
        this.keyEncryptionAlgorithm = keyEncryptionAlgorithm;
        this.encryptedKey = encryptedKey;
    }

    public Extensions getExtensions()
    {
        return recipientId;
    }

    public Parameters getAlgorithm()
    {
        return keyEncryptionAlgorithm;
    }

    public OctetString getKeyData()
    {
        return encryptedKey;
    }
}
