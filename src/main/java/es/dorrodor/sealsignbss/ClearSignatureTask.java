/*
 * Runnable calling cleanSignature on its given view each time it runs.
 */
package es.dorrodor.sealsignbss;

class ClearSignatureTask
    implements Runnable
{

    final SealSignBSSView view;

    ClearSignatureTask(SealSignBSSView view)
    {
        this.view = view;
    }

    public void run()
    {
        view.cleanSignature();
    }
}
