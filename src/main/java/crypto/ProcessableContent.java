/*
 * Content that can write itself to an OutputStream, which may throw IOException.
 */
package crypto;

import java.io.IOException;
import java.io.OutputStream;

public interface ProcessableContent
{
    void writeTo(OutputStream out)
        throws IOException;
}
