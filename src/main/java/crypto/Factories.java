/*
 * Holds shared empty ElementSequence and ElementSet instances; select returns the shared sequence
 * for an empty vector, otherwise wraps it.
 */
package crypto;

class Factories
{
    final static ElementSequence
        emptySequence = new ElementSequence();
    final static ElementSet
        emptySet = new ElementSet();

    static ElementSequence select(ValueVector source)
    {
        if (source.size() < 1)
        {
            return emptySequence;
        }

        return new ElementSequence(source);
    }

}
