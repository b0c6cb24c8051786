/*
 * Two password-to-byte conversions from Bouncy Castle's PBEParametersGenerator; toUtf8Bytes
 * encodes as UTF-8, so a non-ASCII char takes several bytes.
 */
package crypto;

import org.bouncycastle.crypto.PBEParametersGenerator;

final class PasswordEncoding
{
    // each char's low byte
    static byte[] toBytes(char[] password)
    {
        return PBEParametersGenerator.PKCS5PasswordToBytes(password);
    }

    static byte[] toUtf8Bytes(char[] password)
    {
        return PBEParametersGenerator.PKCS5PasswordToUTF8Bytes(password);
    }
}
