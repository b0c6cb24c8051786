/*
 * An Asn1Value that builds its object on demand and may throw IOException.
 */
package crypto;

import java.io.IOException;

public interface Lazy
    extends Asn1Value
{
    Asn1Object buildPrimitive()
        throws IOException;
}
