package es.dorrodor.sealsignbss;

class ClearSignatureTask
    implements Runnable
{

    final SealSignBSSView view;

    ClearSignatureTask(SealSignBSSView sealsignbssview)
    {
        view = sealsignbssview;
    }

    public void run()
    {
        view.cleanSignature();
    }
}
