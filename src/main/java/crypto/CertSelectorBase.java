/*
 * Abstract X509 certificate selector implementing Selector, holding an integer mode fixed at
 * construction.
 */
package crypto;

import java.security.cert.X509CertSelector;

public abstract class CertSelectorBase extends X509CertSelector
    implements Selector
{
    private final int mode;

    protected CertSelectorBase(int mode)
    {
        this.mode = mode;
    }
}
