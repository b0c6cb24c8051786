/*
 * Wraps one recipient identifier object. isTagged is true only for a BasicConstraints; any other
 * value, null included, counts as untagged.
 */
package crypto;

// a recipient identifier: a BasicConstraints (subject key identifier, tagged)
// or an AlgorithmIdentifier (issuer and serial number)
public class Extensions
{
    private final Object value;

    public Extensions(Object value)
    {
        this.value = value;
    }

    public boolean isTagged()
    {
        return value instanceof BasicConstraints;
    }

    public Object getValue()
    {
        return value;
    }
}
