/*
 * Derives password-based keys and returns them as DerivedKey.
 */
package crypto;

import org.bouncycastle.crypto.params.KeyParameter;
import org.bouncycastle.crypto.generators.PKCS5S2ParametersGenerator;

// PBKDF2 with HMAC-SHA1
public class PbeKeyGenerator
    extends PKCS5S2ParametersGenerator
{
    /**
     * Needs init with password, salt and iteration count first; bits is the key length.
     */
    public DerivedKey deriveKey(int bits)
    {
        return new DerivedKey(((KeyParameter)generateDerivedParameters(bits)).getKey());
    }
}
