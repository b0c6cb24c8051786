/*
 * A SequenceValue that can also start empty, with no elements.
 */
package crypto;

public class ElementSequence
    extends SequenceValue
{
    public ElementSequence()
    {
        super(new ValueVector());
    }

    public ElementSequence(ValueVector vector)
    {
        super(vector);
    }
}
