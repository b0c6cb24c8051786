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
        boolean b = SignatureView.flag;
        for (SignatureListener listener : owner.listeners)
        {
            listener.onChange();

            if (b)
            {
                return;
            }
        }
    }
}
