/*
 * Declares lookups of JCA cipher, parameter generator, parameters and key generator objects by
 * algorithm name, plus creation of a signer from parameters and a private key.
 */
package crypto;

import java.security.AlgorithmParameterGenerator;
import java.security.AlgorithmParameters;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PrivateKey;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;

public interface CryptoProvider
{
    /**
     * Failure to find the algorithm, provider or padding surfaces through the declared checked
     * exceptions.
     */
    public Cipher getCipher(String algorithm)
        throws NoSuchAlgorithmException, NoSuchProviderException, NoSuchPaddingException;

    public AlgorithmParameterGenerator getParameterGenerator(String algorithm)
        throws NoSuchAlgorithmException, NoSuchProviderException;

    public AlgorithmParameters getAlgorithmParameters(String algorithm)
        throws NoSuchAlgorithmException, NoSuchProviderException;

    public KeyGenerator getKeyGenerator(String algorithm)
        throws NoSuchAlgorithmException, NoSuchProviderException;

    /**
     * Unlike the lookups, signer creation declares no checked exception.
     */
    public Signer createSigner(Parameters parameters, PrivateKey key);
}
