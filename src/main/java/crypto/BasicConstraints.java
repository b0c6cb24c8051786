/*
 * Holds one byte array as given: getIdentifier returns that same array, and getInstance only
 * casts, passing null through.
 */
package crypto;

// a subject key identifier
public class BasicConstraints
{
    private final byte[] identifier;

    public BasicConstraints(byte[] identifier)
    {
        this.identifier = identifier;
    }

    public static BasicConstraints getInstance(Object o)
    {
        return (BasicConstraints)o;
    }

    public byte[] getIdentifier()
    {
        return identifier;
    }
}
