/*
 * Builds recipient content from a certificate holder: the constructor derives a recipient
 * reference from the holder's extensions, and processRequest creates a primitive from a source
 * using the holder's key bytes.
 */
package crypto;

public class ContentBuilder
    extends ContentBase
{
    private CertificateHolder recipient;

    ContentBuilder(CertificateHolder recipient, Parameters messageAlgorithm, Context2 context, Options options)
    {
        super(recipient.getAlgorithm(), messageAlgorithm, context, options);

        this.recipient = recipient;

        Extensions recipientId = recipient.getExtensions();

        // A tagged value is read as BasicConstraints and referenced by its identifier; untagged
        // values, and tagged ones when ContentBase.flag is nonzero, end up referenced by name and
        // serial number.
        if (recipientId.isTagged())
        {
            BasicConstraints bc = BasicConstraints.getInstance(recipientId.getValue());
            this.recipientRef = new ExtensionsSet(bc.getIdentifier());
            if (ContentBase.flag == 0) 
            {
                return;
            }
        }

        AlgorithmIdentifier aid = AlgorithmIdentifier.getInstance(recipientId.getValue());
        this.recipientRef = new ExtensionsSet(aid.getName(), aid.getSerialNumber().getValue());
    }

    @Override
    protected Primitive processRequest(Source source)
        throws ParseException
    {
        // The source must be a Holder, or the cast throws ClassCastException.
        return ((Holder)source).createPrimitive(algorithm, messageAlgorithm, recipient.getKeyData().getOctets());
    }
}
