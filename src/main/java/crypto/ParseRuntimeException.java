/*
 * An unchecked wrapper that keeps its cause, used where IOException cannot be declared.
 */
package crypto;

public class ParseRuntimeException
    extends RuntimeException
{
    public ParseRuntimeException(String message, Throwable cause)
    {
        super(message, cause);
    }
}
