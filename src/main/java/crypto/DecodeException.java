/*
 * Exception type that passes an optional message up to BaseException.
 */
package crypto;

public class DecodeException
    extends BaseException
{
    public DecodeException()
    {
    }

    public DecodeException(String message)
    {
        super(message);
    }
}
