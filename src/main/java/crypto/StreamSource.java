/*
 * Declares a single operation that opens and returns an input stream.
 */
package crypto;

import java.io.InputStream;

interface StreamSource
{

    InputStream openStream();
}
