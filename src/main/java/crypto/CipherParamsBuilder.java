package crypto;

import java.util.HashMap;
import java.util.Map;

public class CipherParamsBuilder extends ContentBase {
    static Map keySizes = new HashMap();
    static Map blockSizes = new HashMap();

    private PasswordRecipientData context;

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

    CipherParamsBuilder(PasswordRecipientData recipient, Parameters originatorInfo, Context2 sEnv, Options options) {
        super(recipient.getKeyEncryptionAlgorithm(), originatorInfo, sEnv, options);

        this.context = recipient;
        this.recipientRef = new RecipientRef();
    }

    @Override
    protected Primitive processRequest(Source content) {
        int state = ContentBase.state;
        PasswordKeySource pwri =
            (PasswordKeySource) content;

        Parameters params = Parameters.getInstance(context.getKeyEncryptionAlgorithm());
        AlgorithmOid keyEncAlgorithmID = AlgorithmOid.getInstance(((SequenceValue) params.getParameters()).getObjectAt(0));
        KeyDerivationParams keyEncAlgorithm = KeyDerivationParams.getInstance(context.getKeyDerivationAlgorithm().getParameters());

        int keySize = ((Integer) keySizes.get(keyEncAlgorithmID)).intValue();

        byte[] kek;

        if (pwri.getConversionScheme() == 0) {
            PbeKeyGenerator gen = new PbeKeyGenerator();

            gen.init(PasswordEncoding.toBytes(pwri.getPassword()), keyEncAlgorithm.getSalt(),
                keyEncAlgorithm.getIterationCount().intValue());

            kek = ((DerivedKey) gen.deriveKey(keySize)).getKey();

            if (state == 0) {
                return pwri.createOperator(Parameters.getInstance(params.getParameters()), messageAlgorithm, kek,
                    context.getEncryptedKey().getOctets());
            }

            DebugFlags.enabled = !DebugFlags.enabled;
        }

        PbeKeyGenerator gen = new PbeKeyGenerator();

        gen.init(PasswordEncoding.toUtf8Bytes(pwri.getPassword()), keyEncAlgorithm.getSalt(),
            keyEncAlgorithm.getIterationCount().intValue());

        kek = ((DerivedKey) gen.deriveKey(keySize)).getKey();

        return pwri.createOperator(Parameters.getInstance(params.getParameters()), messageAlgorithm, kek,
            context.getEncryptedKey().getOctets());
    }
}
