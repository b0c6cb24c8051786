/*
 * Extends SignatureView with its own listener list, filled by addEventListener, and an
 * EventForwarder registered in the constructor. cleanSignature may be called from any thread.
 */
package es.dorrodor.sealsignbss;

import android.content.Context;
import android.os.Looper;

import crypto.SignatureView;

import java.util.ArrayList;

/**
 * <h1>Signature View</h1>
 * <p>The pad on which a person signs by touch; its listeners get the pad's events.</p>
 */
public class SealSignBSSView extends SignatureView
{
    final ArrayList<SealSignBSSEventListener> listeners = new ArrayList<SealSignBSSEventListener>();

    public SealSignBSSView(Context context)
    {
        super(context);
        addListener(new EventForwarder(this));
    }

    public void addEventListener(SealSignBSSEventListener listener)
    {
        listeners.add(listener);
    }

    public void cleanSignature()
    {
        // Off the main looper's thread it posts a ClearSignatureRunnable rather than calling clear
        // directly.
        if (Looper.myLooper() == Looper.getMainLooper())
        {
            clear();
        }
        else
        {
            post(new ClearSignatureRunnable(this));
        }
    }
}
