/*
 * Wraps an InputStream so it can be used once, either handed out by openStream or copied out by
 * writeTo. Both go through markConsumed, which throws IllegalStateException with the message from
 * the static block on any second use.
 */
package crypto;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

class SingleUseStream implements ProcessableContent, StreamSource {
    private InputStream stream;

    private boolean consumed = false;

    private static final String message;

    static {
        char[] s = "".toCharArray();
        for (int i = 0, n = s.length; i < n; i++) {
            char c = s[i];
            switch (i % 5) {
                case 0:
                    s[i] = (char) (c ^ 0x7D);
                    break;
                case 1:
                    s[i] = (char) (c ^ 0x0A);
                    break;
                case 2:
                    s[i] = (char) (c ^ 0x54);
                    break;
                case 3:
                    s[i] = (char) (c ^ 0x43);
                    break;
                default:
                    s[i] = (char) (c ^ 0x0B);
                    break;
            }
        }
        String decoded = new String(s).intern();
        message = decoded;
    }

    public SingleUseStream(InputStream stream) {
        this.stream = stream;
    }

    /**
     * The caller takes the returned stream and is left to close it; this method does not.
     */
    public InputStream openStream() {
        markConsumed();
        return stream;
    }

    public void writeTo(OutputStream out) throws IOException {
        markConsumed();
        try {
            StreamUtils.copy(stream, out);
        } finally {
            stream.close();
        }
    }

    /**
     * Synchronized so two threads cannot both see consumed as false; the flag is set before any
     * stream access, so a first use that fails still blocks later ones.
     */
    private synchronized void markConsumed() {
        if (consumed) {
            throw new IllegalStateException(message);
        }
        consumed = true;
    }
}
