package es.dorrodor.sealsignbss;

/**
 * <h1>Event Listener</h1>
 * <p>Receives the events forwarded from the signature view.</p>
 *
 */
public interface SealSignBSSEventListener
{

    public abstract void onSigned();

    public abstract void onCleared();

    public abstract void onError();
}
