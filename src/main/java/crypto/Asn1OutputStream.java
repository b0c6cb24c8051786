/*
 * An Asn1Writer under another name, writing DER to the given stream.
 */
package crypto;

import java.io.OutputStream;

public class Asn1OutputStream
    extends Asn1Writer
{
    public Asn1OutputStream(OutputStream out)
    {
        super(out);
    }
}
