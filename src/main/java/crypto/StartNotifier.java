/*
 * A Runnable that calls onSigned on the owner's listeners, reading SignatureView.highQuality once
 * before the loop.
 */
package crypto;

class StartNotifier
    implements Runnable
{
    final SignatureView owner;

    StartNotifier(SignatureView owner)
    {
        this.owner = owner;
    }

    public void run()
    {
        boolean flag = SignatureView.highQuality;
        for (SignatureListener listener : owner.listeners)
        {
            listener.onSigned();

            if (flag)
            {
                return;
            }
        }
    }
}
