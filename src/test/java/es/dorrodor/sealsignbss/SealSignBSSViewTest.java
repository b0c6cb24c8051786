/*
 * Drives SealSignBSSView inside a Robolectric activity with native graphics, so drawn pixels and
 * the PNG output can be read back as real colours. Each test lays the view out at 400 by 400 with
 * show, feeds synthetic strokes through dispatchTouchEvent, and then inspects either a fresh
 * drawing or the decoded PNG from toPngBytes. The listener test uses Recorder to wait for events
 * that arrive off the test thread.
 */
package es.dorrodor.sealsignbss;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SealSignBSSViewTest
{
    /**
     * Strokes run from x 50 to 350, so x 200 is mid-stroke, and y 200 lies halfway between the two
     * strokes of touchesDrawEveryStroke.
     */
    private static final int SIZE = 400;

    private SealSignBSSView view;

    @Before
    public void setUp()
    {
        // setup takes the activity through start-up, so the view can be attached to it.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        view = new SealSignBSSView(activity);
        activity.setContentView(view);
    }

    // lays the view out and draws it once, as the screen does, and gives what it shows
    private Bitmap show()
    {
        // EXACTLY fixes both sides at SIZE, whatever the view asks for.
        int spec = View.MeasureSpec.makeMeasureSpec(SIZE, View.MeasureSpec.EXACTLY);
        view.measure(spec, spec);
        view.layout(0, 0, SIZE, SIZE);
        Bitmap screen = Bitmap.createBitmap(SIZE, SIZE, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(screen));
        return screen;
    }

    /**
     * Uses the long form of obtain so the pointer's tool type can be set; after the pointer arrays
     * come meta state and button state 0, x and y precision 1, then device, edge flags, source and
     * flags, all 0.
     */
    private static MotionEvent event(int action, float x, float y, int toolType)
    {
        MotionEvent.PointerProperties properties = new MotionEvent.PointerProperties();
        properties.toolType = toolType;
        MotionEvent.PointerCoords coords = new MotionEvent.PointerCoords();
        coords.x = x;
        coords.y = y;
        coords.pressure = 1;
        coords.size = 1;
        long now = SystemClock.uptimeMillis();
        return MotionEvent.obtain(now, now, action, 1, new MotionEvent.PointerProperties[] {properties},
            new MotionEvent.PointerCoords[] {coords}, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    // a horizontal stroke at height y, from x 50 to 350
    private void stroke(float y, int toolType)
    {
        view.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, 50, y, toolType));
        view.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, 200, y, toolType));
        view.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, 350, y, toolType));
        view.dispatchTouchEvent(event(MotionEvent.ACTION_UP, 350, y, toolType));
    }

    private void stroke(float y)
    {
        stroke(y, MotionEvent.TOOL_TYPE_FINGER);
    }

    private Bitmap png()
    {
        byte[] bytes = view.toPngBytes();
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    /**
     * A pixel counts as ink when it is mostly opaque and low in red, so white (red 255) and fully
     * transparent pixels (alpha 0) both fail.
     */
    private static boolean inked(Bitmap bitmap, int x, int y)
    {
        int pixel = bitmap.getPixel(x, y);
        return Color.alpha(pixel) > 128 && Color.red(pixel) < 128;
    }

    @Test
    public void touchesDrawEveryStroke()
    {
        show();
        stroke(100);
        stroke(300);

        Bitmap screen = show();
        // Both strokes stay drawn, so a new stroke does not replace the last one, and the gap
        // between them stays white.
        assertTrue(inked(screen, 200, 100));
        assertTrue(inked(screen, 200, 300));
        assertEquals(Color.WHITE, screen.getPixel(200, 200));
    }

    @Test
    public void pngShowsTheSignatureOnWhite()
    {
        show();
        stroke(100);

        byte[] bytes = view.toPngBytes();
        // 0x89 followed by 'P' begins the PNG signature.
        assertEquals((byte)0x89, bytes[0]);
        assertEquals('P', bytes[1]);
        Bitmap png = png();
        assertEquals(SIZE, png.getWidth());
        assertTrue(inked(png, 200, 100));
        assertEquals(Color.WHITE, png.getPixel(200, 300));
    }

    @Test
    public void cleanSignatureEmptiesThePadOnAndOffTheUiThread()
        throws InterruptedException
    {
        show();
        stroke(100);
        // On the UI thread the clear takes effect at once.
        view.cleanSignature();
        assertEquals(Color.WHITE, png().getPixel(200, 100));

        stroke(100);
        // Off the UI thread the clear is only queued: the pad is still inked after join and turns
        // white once the main looper runs its pending work.
        Thread other = new Thread(new Runnable()
        {
            public void run()
            {
                view.cleanSignature();
            }
        });
        other.start();
        other.join();
        assertTrue(inked(png(), 200, 100));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Color.WHITE, png().getPixel(200, 100));
    }

    // events come on other threads, in no fixed order
    private static class Recorder
        implements SealSignBSSEventListener
    {
        /**
         * Guarded by this, since record runs on listener threads.
         */
        private final List<String> events = new ArrayList<String>();
        /**
         * Starts at zero, so await returns at once if expect was never called.
         */
        private CountDownLatch latch = new CountDownLatch(0);

        private synchronized void record(String event)
        {
            events.add(event);
            latch.countDown();
        }

        public void onSigned()
        {
            record("signed");
        }

        public void onCleared()
        {
            record("cleared");
        }

        public void onError()
        {
            record("error");
        }

        /**
         * Must be called before the action that fires the events; otherwise early events are
         * cleared or left uncounted.
         */
        synchronized void expect(int count)
        {
            events.clear();
            latch = new CountDownLatch(count);
        }

        List<String> await()
            throws InterruptedException
        {
            // Waits only for the expected count, and the five-second limit turns a missing event
            // into a failure; extra events can still arrive later.
            assertTrue(latch.await(5, TimeUnit.SECONDS));
            synchronized (this)
            {
                List<String> sorted = new ArrayList<String>(events);
                // Sorting makes the comparison independent of delivery order.
                Collections.sort(sorted);
                return sorted;
            }
        }
    }

    @Test
    public void eventsReachEveryListener()
        throws InterruptedException
    {
        Recorder first = new Recorder();
        Recorder second = new Recorder();
        view.addEventListener(first);
        view.addEventListener(second);
        show();

        // onSigned comes on the first touch of a signature only
        first.expect(1);
        second.expect(1);
        // Two strokes produce a single signed event.
        stroke(100);
        stroke(300);
        assertEquals(Arrays.asList("signed"), first.await());
        assertEquals(Arrays.asList("signed"), second.await());

        first.expect(1);
        view.cleanSignature();
        assertEquals(Arrays.asList("cleared"), first.await());

        // a cancelled touch clears the pad and reports an error
        first.expect(3);
        view.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, 50, 100, MotionEvent.TOOL_TYPE_FINGER));
        view.dispatchTouchEvent(event(MotionEvent.ACTION_CANCEL, 200, 100, MotionEvent.TOOL_TYPE_FINGER));
        // In sorted order: cleared and error come from the cancel, and signed from the down that
        // began a new signature.
        assertEquals(Arrays.asList("cleared", "error", "signed"), first.await());
        assertEquals(Color.WHITE, png().getPixel(200, 100));
    }

    @Test
    public void readOnlyIgnoresTouches()
    {
        view.setReadOnly(true);
        show();
        stroke(100);
        // In read-only mode the stroke leaves the pad white.
        assertEquals(Color.WHITE, png().getPixel(200, 100));
    }

    @Test
    public void stylusOnlyIgnoresAFingerAndDrawsWithAStylus()
    {
        view.setStylusOnly(true);
        show();
        stroke(100);
        stroke(300, MotionEvent.TOOL_TYPE_STYLUS);
        Bitmap png = png();
        assertEquals(Color.WHITE, png.getPixel(200, 100));
        assertTrue(inked(png, 200, 300));
    }

    @Test
    public void transparentBackgroundLeavesUnsignedPixelsClear()
    {
        view.setTransparentBackground(true);
        show();
        stroke(100);
        Bitmap png = png();
        assertTrue(inked(png, 200, 100));
        // Where nothing was drawn, the pixel has alpha 0 instead of being white.
        assertEquals(0, Color.alpha(png.getPixel(200, 300)));
    }
}
