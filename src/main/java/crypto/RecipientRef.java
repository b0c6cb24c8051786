/*
 * A CertSelectorBase built with 3 and given no further settings.
 */
package crypto;

// the selector of a password recipient, which names no certificate
public class RecipientRef
    extends CertSelectorBase
{
    public RecipientRef()
    {
        super(3);
    }
}
