/*
 * sign returns a signature over the data or throws GeneralSecurityException.
 */
package crypto;

import java.security.GeneralSecurityException;

public interface Signer
{
    byte[] sign(byte[] data)
        throws GeneralSecurityException;
}
