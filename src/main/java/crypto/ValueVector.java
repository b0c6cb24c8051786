/*
 * An ordered, growable list of Asn1Values; get throws IndexOutOfBoundsException outside 0 to size
 * minus one.
 */
package crypto;

import java.util.ArrayList;
import java.util.List;

public class ValueVector
{
    private final List<Asn1Value> values = new ArrayList<Asn1Value>();

    public void add(Asn1Value value)
    {
        values.add(value);
    }

    public Asn1Value get(int index)
    {
        return values.get(index);
    }

    public int size()
    {
        return values.size();
    }
}
