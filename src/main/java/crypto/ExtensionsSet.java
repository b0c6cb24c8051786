package crypto;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigInteger;

import javax.security.auth.x500.X500Principal;

// the selector of a key-transport recipient
public class ExtensionsSet
    extends CertSelectorBase
{
    public ExtensionsSet(byte[] subjectKeyId)
    {
        super(0);
        ByteArrayOutputStream bOut = new ByteArrayOutputStream();
        try
        {
            new Asn1Writer(bOut).writeObject(new OctetString(subjectKeyId));
        }
        catch (IOException e)
        {
            throw new ParseRuntimeException(e.getMessage(), e);
        }
        setSubjectKeyIdentifier(bOut.toByteArray());
    }

    public ExtensionsSet(X500Principal issuer, BigInteger serialNumber)
    {
        super(0);
        setIssuer(issuer);
        setSerialNumber(serialNumber);
    }
}
