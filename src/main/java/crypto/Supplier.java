/*
 * Produces a ValueVector on load, as Asn1Parser does.
 */
package crypto;

import java.io.IOException;

public interface Supplier
{
    ValueVector load()
        throws IOException;
}
