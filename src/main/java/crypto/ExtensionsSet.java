/*
 * Builds a CertSelectorBase for one recipient, either from a subject key identifier or from an
 * issuer and serial number.
 */
package crypto;

import java.io.IOException;
import java.math.BigInteger;
import java.util.Collections;

import javax.security.auth.x500.X500Principal;

// the selector of a key-transport recipient
public class ExtensionsSet
    extends CertSelectorBase
{
    public ExtensionsSet(byte[] subjectKeyId)
    {
        super(0);
        try
        {
            // The identifier is set as its full DER encoding (tag 0x04, length, then bytes), not
            // as the raw bytes.
            setSubjectKeyIdentifier(Asn1Writer.encodeAll(Collections.singletonList(new OctetString(subjectKeyId))));
        }
        catch (IOException e)
        {
            throw new ParseRuntimeException(e.getMessage(), e);
        }
    }

    public ExtensionsSet(X500Principal issuer, BigInteger serialNumber)
    {
        super(0);
        setIssuer(issuer);
        setSerialNumber(serialNumber);
    }
}
