/*
 * Runnable that calls onError on the owner's listeners in list order.
 */
package crypto;

class CallbackRunner
    implements Runnable
{
    final SignatureView owner;

    CallbackRunner(SignatureView owner)
    {
        this.owner = owner;
    }

    public void run()
    {
        boolean flag = SignatureView.highQuality;
        for (SignatureListener listener : owner.listeners)
        {
            listener.onError();

            // When SignatureView.highQuality is set, read once before the loop, only the first
            // listener is called.
            if (flag)
            {
                return;
            }
        }
    }
}
