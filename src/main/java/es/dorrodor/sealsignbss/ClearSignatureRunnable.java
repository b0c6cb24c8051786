/*
 * Runnable that, when run, calls cleanSignature on the view it was built with.
 */
package es.dorrodor.sealsignbss;

class ClearSignatureRunnable
    implements Runnable
{

    final SealSignBSSView view;

    ClearSignatureRunnable(SealSignBSSView view)
    {
        this.view = view;
    }

    public void run()
    {
        view.cleanSignature();
    }
}
