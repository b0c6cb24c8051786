/*
 * A checked exception with an optional message and no cause.
 */
package crypto;

public class BaseException
    extends Exception
{
    public BaseException()
    {
    }

    public BaseException(String message)
    {
        super(message);
    }
}
