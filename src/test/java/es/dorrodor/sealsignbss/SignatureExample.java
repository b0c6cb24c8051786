/*
 * Shows the pad in use from start to end: put it in an activity, let the main looper lay it out,
 * draw it once, draw two strokes with touch events and save the PNG bytes to target/signature.png.
 * A listener prints each event as it comes, and the test pauses at the end so those prints can
 * appear before it finishes.
 */
package es.dorrodor.sealsignbss;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

// The example: what an app does with the pad. Run: mvn -q test -Dtest=SignatureExample
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SignatureExample
{
    /**
     * Uses the short form of obtain: one pointer with the default tool type and meta state 0.
     */
    private static void touch(SealSignBSSView view, int action, float x, float y)
    {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    @Test
    public void signAndSavePng()
        throws IOException, InterruptedException
    {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SealSignBSSView pad = new SealSignBSSView(activity);
        pad.addEventListener(new SealSignBSSEventListener()
        {
            public void onSigned()
            {
                System.out.println("onSigned");
            }

            public void onCleared()
            {
                System.out.println("onCleared");
            }

            public void onError()
            {
                System.out.println("onError");
            }
        });
        activity.setContentView(pad);
        // Idling the main looper runs the pending layout, so getWidth and getHeight give the
        // laid-out size.
        shadowOf(Looper.getMainLooper()).idle();
        int w = pad.getWidth();
        int h = pad.getHeight();
        // Robolectric lays the window out but draws nothing: draw it once, as the screen does
        pad.draw(new Canvas(Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)));
        // Coordinates are fractions of the pad size, so the strokes fit whatever size the layout
        // gave: one near the top third and one near the lower third.
        touch(pad, MotionEvent.ACTION_DOWN, w * 0.1f, h * 0.3f);
        touch(pad, MotionEvent.ACTION_MOVE, w * 0.5f, h * 0.2f);
        touch(pad, MotionEvent.ACTION_MOVE, w * 0.9f, h * 0.3f);
        touch(pad, MotionEvent.ACTION_UP, w * 0.9f, h * 0.3f);
        touch(pad, MotionEvent.ACTION_DOWN, w * 0.1f, h * 0.7f);
        touch(pad, MotionEvent.ACTION_MOVE, w * 0.5f, h * 0.8f);
        touch(pad, MotionEvent.ACTION_MOVE, w * 0.9f, h * 0.6f);
        touch(pad, MotionEvent.ACTION_UP, w * 0.9f, h * 0.6f);

        byte[] png = pad.toPngBytes();
        // A relative path, so the file lands under target in the working directory;
        // try-with-resources closes it even if the write fails.
        try (FileOutputStream out = new FileOutputStream("target/signature.png"))
        {
            out.write(png);
        }
        System.out.println("target/signature.png: " + png.length + " bytes");
        Thread.sleep(200); // the events come on their own threads
    }
}
