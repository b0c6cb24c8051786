/*
 * A SET kept as an ordered list. encode writes the list's current order under tag 0x31, so sort
 * must run first to get DER order, and equality compares the lists in order.
 */
package crypto;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Enumeration;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

public class EncodableSet
    extends Asn1Object
{
    private final List<Asn1Object> objects = new ArrayList<Asn1Object>();

    public void addObject(Asn1Value value)
    {
        // Stores the built object, so a deferred value is parsed here.
        objects.add(value.toObject());
    }

    public Enumeration getObjects()
    {
        return Collections.enumeration(objects);
    }

    // X.690 SET OF order: the elements' DER encodings compared as unsigned bytes
    public void sort()
    {
        // Encodes each element once rather than on every comparison; identity keys give equal but
        // distinct elements their own entries.
        final Map<Asn1Object, byte[]> encodings = new IdentityHashMap<Asn1Object, byte[]>();
        try
        {
            for (Asn1Object object : objects)
            {
                encodings.put(object, Asn1Writer.encodeAll(Collections.singletonList(object)));
            }
        }
        catch (IOException e)
        {
            // sort declares no checked exception, so an encoding failure is rethrown unchecked.
            throw new ParseRuntimeException(e.getMessage(), e);
        }
        Collections.sort(objects, new Comparator<Asn1Object>()
        {
            public int compare(Asn1Object a, Asn1Object b)
            {
                byte[] x = encodings.get(a);
                byte[] y = encodings.get(b);
                for (int i = 0; i < x.length && i < y.length; i++)
                {
                    if (x[i] != y[i])
                    {
                        // Bytes compare unsigned, so 0x80 sorts after 0x7F. When one encoding is a
                        // prefix of the other, the shorter comes first.
                        return (x[i] & 0xff) - (y[i] & 0xff);
                    }
                }
                return x.length - y.length;
            }
        });
    }

    void encode(Asn1Writer out)
        throws IOException
    {
        out.writeEncoded(0x31, Asn1Writer.encodeAll(objects));
    }

    boolean matchesObject(Asn1Object other)
    {
        return other instanceof EncodableSet && objects.equals(((EncodableSet)other).objects);
    }

    public int hashCode()
    {
        return objects.hashCode();
    }
}
