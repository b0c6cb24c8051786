/*
 * copy moves bytes in 4096-byte chunks until read returns -1, then stops without flushing or
 * closing either stream.
 */
package crypto;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

final class StreamUtils
{
    static void copy(InputStream in, OutputStream out)
        throws IOException
    {
        byte[] buffer = new byte[4096];
        for (int n = in.read(buffer); n >= 0; n = in.read(buffer))
        {
            out.write(buffer, 0, n);
        }
    }
}
