/*
 * Shared TypeTag constants for content cipher algorithms, each built once from its dotted
 * identifier.
 */
package crypto;

public interface CipherAlgorithms
{
    TypeTag DES_EDE3 = new TypeTag("1.2.840.113549.3.7");
    TypeTag AES128 = new TypeTag("2.16.840.1.101.3.4.1.2");
    TypeTag AES192 = new TypeTag("2.16.840.1.101.3.4.1.22");
    TypeTag AES256 = new TypeTag("2.16.840.1.101.3.4.1.42");
}
