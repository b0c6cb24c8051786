/*
 * Base for recipient handlers. It keeps the key-encryption algorithm, message algorithm, context
 * and options given at construction, and leaves subclasses to set recipientRef and implement
 * processRequest.
 */
package crypto;

public abstract class ContentBase
{
    public static int state = 0;
    public static int flag = 0;

    protected final Parameters algorithm;
    protected final Parameters messageAlgorithm;
    protected final Context2 context;
    protected final Options options;
    /**
     * Null until a subclass assigns it, so getSelector returns null before then.
     */
    protected CertSelectorBase recipientRef;

    ContentBase(Parameters keyEncryptionAlgorithm, Parameters messageAlgorithm, Context2 context, Options options)
    {
        this.algorithm = keyEncryptionAlgorithm;
        this.messageAlgorithm = messageAlgorithm;
        this.context = context;
        this.options = options;
    }

    public CertSelectorBase getSelector()
    {
        return recipientRef;
    }

    protected abstract Primitive processRequest(Source source)
        throws ParseException;
}
