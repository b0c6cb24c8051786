/*
 * Enumerates ASN.1 objects parsed from a byte buffer, reading one object ahead so hasMoreElements
 * only has to check whether the buffered object is null.
 */
package crypto;

import java.io.IOException;
import java.util.Enumeration;

class ObjectEnumerator
    implements Enumeration
{
    private static final String errorPrefix;

    private Asn1Parser parser;
    private Object next;

    static {
        String encStr = ""; 
        char[] a = encStr.toCharArray(); 
        for (int i = 0; i < a.length; i++) { 
            a[i] = (char) (a[i] ^ 
                "dFF\u0018%".charAt(i % 5));
        } 
        errorPrefix = new String(a).intern();
    }

    public ObjectEnumerator(
        byte[] buffer)
    {
        parser = new Asn1Parser(buffer, true);
        // Reading the first object here means a parse error in it is thrown from the constructor.
        next = readNext();
    }

    public boolean hasMoreElements()
    {
        return next != null;
    }

    public Object nextElement()
    {
        Object ret = next;
        next = readNext();
        return ret;
    }

    private Object readNext()
    {
        try
        {
            return parser.readObject();
        }
        catch (IOException e)
        {
            // Enumeration methods cannot throw checked exceptions, so the IOException is wrapped,
            // keeping it as the cause.
            throw new ParseRuntimeException(errorPrefix + e, e);
        }
    }
}
