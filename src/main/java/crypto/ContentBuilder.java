package crypto;

public class ContentBuilder
    extends ContentBase
{
    private CertificateHolder owner;

    ContentBuilder(CertificateHolder owner, Parameters parameters, Context2 context, Options options)
    {
        super(owner.getAlgorithm(), parameters, context, options);

        this.owner = owner;

        Extensions ex = owner.getExtensions();

        if (ex.isTagged())
        {
            BasicConstraints bc = BasicConstraints.getInstance(ex.getValue());
            this.recipientRef = new ExtensionsSet(bc.getIdentifier());
            if (ContentBase.flag == 0) 
            {
                return;
            }
        }

        AlgorithmIdentifier aid = AlgorithmIdentifier.getInstance(ex.getValue());
        this.recipientRef = new ExtensionsSet(aid.getName(), aid.getSerialNumber().getValue());
    }

    @Override
    protected Primitive processRequest(Source source)
        throws ParseException
    {
        return ((Holder)source).createPrimitive(algorithm, messageAlgorithm, owner.getKeyData().getOctets());
    }
}
