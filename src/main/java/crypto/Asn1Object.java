/*
 * Root of the encodable objects. equals unwraps any Asn1Value through toObject, so a deferred
 * value compares by its built object, then hands off to the subclass's matchesObject, which each
 * hashCode must agree with.
 */
package crypto;

import java.io.IOException;

public abstract class Asn1Object
    implements Asn1Value
{
    public static int state = 0;
    public static int flag = 0;

    abstract void encode(Asn1Writer out)
        throws IOException;

    abstract boolean matchesObject(Asn1Object other);

    public Asn1Object toObject()
    {
        return this;
    }

    @Override
    public boolean equals(Object o)
    {
        return this == o || (o instanceof Asn1Value && matchesObject(((Asn1Value)o).toObject()));
    }

    @Override
    public abstract int hashCode();
}
