package es.dorrodor.sealsignbss;

class ClearSignatureRunnable
    implements Runnable
{

    final SealSignBSSView view;

    ClearSignatureRunnable(SealSignBSSView sealsignbssview)
    {
        view = sealsignbssview;
    }

    public void run()
    {
        view.cleanSignature();
    }
}
