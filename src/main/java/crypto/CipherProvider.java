/*
 * Thin CryptoProvider that gets ciphers, parameter generators, algorithm parameters and key
 * generators from the standard JCA getInstance factories, and wraps private keys in
 * PrivateKeySigner.
 */
package crypto;

import java.security.AlgorithmParameterGenerator;
import java.security.AlgorithmParameters;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;

public class CipherProvider implements CryptoProvider {
    public static boolean enabled = false;

    /**
     * getInstance searches the installed providers in preference order and throws
     * NoSuchAlgorithmException, or NoSuchPaddingException for an unknown padding, when none
     * supports the request.
     */
    public Cipher getCipher(String algorithm) throws NoSuchAlgorithmException,
        NoSuchPaddingException {
        return Cipher.getInstance(algorithm);
    }

    public AlgorithmParameterGenerator getParameterGenerator(String algorithm)
        throws NoSuchAlgorithmException {
        return AlgorithmParameterGenerator.getInstance(algorithm);
    }

    public AlgorithmParameters getAlgorithmParameters(String algorithm)
        throws NoSuchAlgorithmException {
        return AlgorithmParameters.getInstance(algorithm);
    }

    public KeyGenerator getKeyGenerator(String algorithm)
        throws NoSuchAlgorithmException {
        return KeyGenerator.getInstance(algorithm);
    }

    /**
     * Builds a new signer for each call with the given parameters and key.
     */
    public KeySigner createSigner(Parameters params,
        PrivateKey key) {
        return new PrivateKeySigner(params, key);
    }
}
