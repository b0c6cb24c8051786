/*
 * Holds an X500Principal name and an IntegerValue serial number, both fixed at construction and
 * returned unchanged by the getters.
 */
package crypto;

import javax.security.auth.x500.X500Principal;

// an issuer and serial number
public class AlgorithmIdentifier
{
    private final X500Principal name;
    private final IntegerValue serialNumber;

    public AlgorithmIdentifier(X500Principal name, IntegerValue serialNumber)
    {
        this.name = name;
        this.serialNumber = serialNumber;
    }

    /**
     * Only casts, so any other type throws ClassCastException and null comes back as null.
     */
    public static AlgorithmIdentifier getInstance(Object o)
    {
        return (AlgorithmIdentifier)o;
    }

    public X500Principal getName()
    {
        return name;
    }

    public IntegerValue getSerialNumber()
    {
        return serialNumber;
    }
}
