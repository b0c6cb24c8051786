/*
 * Declares a subtype of Signer that adds no members of its own.
 */
package crypto;

public interface KeySigner
    extends Signer
{
}
