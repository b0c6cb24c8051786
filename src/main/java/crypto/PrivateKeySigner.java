/*
 * Each sign call makes a fresh Signature, so calls share no signing state. Only the OID is used;
 * the Parameters' own parameters are never passed on.
 */
package crypto;

import java.security.GeneralSecurityException;
import java.security.PrivateKey;
import java.security.Signature;

// signs with java.security.Signature, named by the algorithm's OID
public class PrivateKeySigner
    implements KeySigner
{
    private final Parameters parameters;
    private final PrivateKey key;

    public PrivateKeySigner(Parameters parameters, PrivateKey key)
    {
        this.parameters = parameters;
        this.key = key;
    }

    public byte[] sign(byte[] data)
        throws GeneralSecurityException
    {
        // Throws NoSuchAlgorithmException when no installed provider knows the OID string.
        Signature signature = Signature.getInstance(parameters.getAlgorithm().getId());
        signature.initSign(key);
        signature.update(data);
        return signature.sign();
    }
}
