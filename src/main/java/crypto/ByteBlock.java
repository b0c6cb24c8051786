/*
 * Wraps a byte array with a type tag so it can be written to a stream or read back as one; the
 * one-argument constructor tags it with the id of DefaultTypes.data.
 */
package crypto;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class ByteBlock
    implements Streamable, StreamSource
{
    private final byte[] content;
    private final TypeTag type;

    public ByteBlock(
        byte[] content)
    {
        this(new TypeTag(DefaultTypes.data.getId()), content);
    }

    public ByteBlock(
        TypeTag type,
        byte[] content)
    {
        this.type = type;
        // The array is kept by reference, so later changes by the caller show through openStream
        // and writeTo.
        this.content = content;
    }

    public InputStream openStream()
    {
        return new ByteArrayInputStream(this.content);
    }

    public void writeTo(
        OutputStream stream)
        throws IOException
    {
        stream.write(this.content);
    }

    public TypeTag getType()
    {
        return type;
    }
}
