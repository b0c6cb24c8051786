/*
 * An ordered SEQUENCE. The constructor converts each value to its object at once, so deferred
 * values are built then, and encode writes them in that order under 0x30. Equality and hash follow
 * the list, order included.
 */
package crypto;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class SequenceValue
    extends Asn1Object
{
    /**
     * Package-visible so Primitive2 can encode the elements directly.
     */
    final List<Asn1Object> objects = new ArrayList<Asn1Object>();

    public SequenceValue(ValueVector vector)
    {
        for (int i = 0; i != vector.size(); i++)
        {
            objects.add(vector.get(i).toObject());
        }
    }

    public Asn1Value getObjectAt(int index)
    {
        return objects.get(index);
    }

    public int size()
    {
        return objects.size();
    }

    void encode(Asn1Writer out)
        throws IOException
    {
        out.writeEncoded(0x30, Asn1Writer.encodeAll(objects));
    }

    boolean matchesObject(Asn1Object other)
    {
        return other instanceof SequenceValue && objects.equals(((SequenceValue)other).objects);
    }

    public int hashCode()
    {
        return objects.hashCode();
    }
}
