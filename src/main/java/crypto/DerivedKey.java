/*
 * Wraps the bytes from PbeKeyGenerator.deriveKey as a KeyParameter.
 */
package crypto;

import org.bouncycastle.crypto.params.KeyParameter;

public class DerivedKey
    extends KeyParameter
{
    public DerivedKey(byte[] key)
    {
        super(key);
    }
}
