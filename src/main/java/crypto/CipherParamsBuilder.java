/*
 * Derives a key-encryption key from a password and builds the operator that unwraps the
 * recipient's encrypted content key. processRequest reads the key-encryption algorithm from the
 * recipient and looks up its key length in the static table. It runs the password through
 * PbeKeyGenerator with the recipient's salt and iteration count. It then hands the derived key and
 * the encrypted key octets to the password source.
 */
package crypto;

import java.util.HashMap;
import java.util.Map;

public class CipherParamsBuilder extends ContentBase {
    /**
     * Key length in bits and block length in bytes for each cipher algorithm, filled once in the
     * static block; for example AES192 maps to 192 bits and a 16-byte block, and DES_EDE3 to 192
     * bits and an 8-byte block.
     */
    static Map keySizes = new HashMap();
    static Map blockSizes = new HashMap();

    private PasswordRecipientData recipient;

    static {
        blockSizes.put(CipherAlgorithms.DES_EDE3, new Integer(8));
        blockSizes.put(CipherAlgorithms.AES128, new Integer(16));
        blockSizes.put(CipherAlgorithms.AES192, new Integer(16));
        blockSizes.put(CipherAlgorithms.AES256, new Integer(16));

        keySizes.put(CipherAlgorithms.DES_EDE3, new Integer(192));
        keySizes.put(CipherAlgorithms.AES128, new Integer(128));
        keySizes.put(CipherAlgorithms.AES192, new Integer(192));
        keySizes.put(CipherAlgorithms.AES256, new Integer(256));
    }

    CipherParamsBuilder(PasswordRecipientData recipient, Parameters messageAlgorithm, Context2 context, Options options) {
        super(recipient.getKeyEncryptionAlgorithm(), messageAlgorithm, context, options);

        this.recipient = recipient;
        this.recipientRef = new RecipientRef();
    }

    @Override
    protected Primitive processRequest(Source source) {
        int state = ContentBase.state;
        PasswordKeySource passwordSource =
            (PasswordKeySource) source;

        Parameters params = Parameters.getInstance(recipient.getKeyEncryptionAlgorithm());
        // The key-encryption algorithm is the first element of the parameter sequence; a
        // non-sequence parameter fails the cast.
        AlgorithmOid keyEncAlgorithmID = AlgorithmOid.getInstance(((SequenceValue) params.getParameters()).getObjectAt(0));
        KeyDerivationParams derivationParams = KeyDerivationParams.getInstance(recipient.getKeyDerivationAlgorithm().getParameters());

        // An algorithm missing from keySizes yields null here, and the unboxing then throws
        // NullPointerException; for AES128 the value is 128 and is passed to deriveKey.
        int keySize = ((Integer) keySizes.get(keyEncAlgorithmID)).intValue();

        byte[] kek;

        // Scheme 0 with state 0 derives from PasswordEncoding.toBytes and returns early; every
        // other path reaches the UTF-8 derivation below.
        if (passwordSource.getConversionScheme() == 0) {
            PbeKeyGenerator gen = new PbeKeyGenerator();

            gen.init(PasswordEncoding.toBytes(passwordSource.getPassword()), derivationParams.getSalt(),
                derivationParams.getIterationCount().intValue());

            kek = gen.deriveKey(keySize).getKey();

            if (state == 0) {
                return passwordSource.createOperator(Parameters.getInstance(params.getParameters()), messageAlgorithm, kek,
                    recipient.getEncryptedKey().getOctets());
            }

            DebugFlags.enabled = !DebugFlags.enabled;
        }

        PbeKeyGenerator gen = new PbeKeyGenerator();

        gen.init(PasswordEncoding.toUtf8Bytes(passwordSource.getPassword()), derivationParams.getSalt(),
            derivationParams.getIterationCount().intValue());

        kek = gen.deriveKey(keySize).getKey();

        return passwordSource.createOperator(Parameters.getInstance(params.getParameters()), messageAlgorithm, kek,
            recipient.getEncryptedKey().getOctets());
    }
}
