/*
 * Besides the password, reports an int conversion scheme; createOperator also receives both
 * algorithm identifiers and the encrypted key.
 */
package crypto;

// handed in by the caller: the password and the operator it makes from the derived key
public interface PasswordKeySource
    extends Source
{
    int getConversionScheme();

    char[] getPassword();

    Primitive createOperator(Parameters keyEncryptionAlgorithm, Parameters contentAlgorithm, byte[] derivedKey,
        byte[] encryptedKey);
}
