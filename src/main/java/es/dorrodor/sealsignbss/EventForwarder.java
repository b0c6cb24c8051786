/*
 * Relays onSigned, onCleared and onError from a SignatureListener source to each
 * SealSignBSSEventListener in the view's listeners collection, following that collection's
 * iteration order.
 */
package es.dorrodor.sealsignbss;

import crypto.SignatureListener;

import java.util.Iterator;

class EventForwarder
    implements SignatureListener
{

    final SealSignBSSView view;

    EventForwarder(SealSignBSSView view)
    {
        this.view = view;
    }

    public void onSigned()
    {
        // The size check skips creating an iterator when nothing is registered; each element is
        // cast, so a non-listener entry throws ClassCastException.
        if (view.listeners.size() > 0)
        {
            Iterator iterator = view.listeners.iterator();
            while (iterator.hasNext())
            {
                ((SealSignBSSEventListener)iterator.next()).onSigned();
            }
        }
    }

    public void onCleared()
    {
        if (view.listeners.size() > 0)
        {
            Iterator iterator = view.listeners.iterator();
            while (iterator.hasNext())
            {
                ((SealSignBSSEventListener)iterator.next()).onCleared();
            }
        }
    }

    public void onError()
    {
        if (view.listeners.size() > 0)
        {
            Iterator iterator = view.listeners.iterator();
            while (iterator.hasNext())
            {
                ((SealSignBSSEventListener)iterator.next()).onError();
            }
        }
    }
}
