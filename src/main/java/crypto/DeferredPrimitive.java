/*
 * Defers building a tagged primitive until asked, loading its content from the supplier at that
 * point.
 */
package crypto;

import java.io.IOException;

public class DeferredPrimitive
    implements Lazy
{
    private final int tagNo;
    private final Supplier source;

    DeferredPrimitive(int tagNo, Supplier source)
    {
        this.tagNo = tagNo;
        this.source = source;
    }

    public Asn1Object buildPrimitive()
        throws IOException
    {
        // Loads again on every call, since this class keeps no built result.
        return new Primitive2(this.tagNo, this.source.load());
    }

    public Asn1Object toObject()
    {
        try
        {
            return this.buildPrimitive();
        }
        catch (IOException e)
        {
            // toObject cannot throw a checked exception, so the IOException is rethrown unchecked
            // with its message and cause.
            throw new ParseRuntimeException(e.getMessage(), e);
        }
    }
}
