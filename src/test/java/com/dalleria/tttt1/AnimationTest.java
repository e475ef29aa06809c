/*
 * Checks how Animation steps through and draws its frames, using the canvas description that
 * Pictures reports. frameAfter calls upData the given number of times and then draws once on a new
 * canvas. State therefore carries over between calls on the same animation. The three frames are
 * 4x2 bitmaps named f0 to f2.
 */
package com.dalleria.tttt1;

import static org.junit.Assert.assertEquals;
import static testkit.Pictures.drawn;
import static testkit.Pictures.named;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AnimationTest {
    private final Bitmap[] frames = {named("f0", 4, 2), named("f1", 4, 2), named("f2", 4, 2)};

    private static String frameAfter(Animation animation, int updates) {
        for (int i = 0; i < updates; i++) {
            animation.upData();
        }
        Canvas canvas = new Canvas();
        animation.draw(canvas, new Paint());
        return drawn(canvas);
    }

    @Test
    public void playsOnceAndStopsOnTheLastFrame() {
        // Each offset pair is subtracted from the position for its own frame. Frame 0 with {1,2}
        // from (10,20) draws at (9,18), and frame 1 with {3,4} draws at (7,16).
        Animation animation = new Animation(frames, false, 10, 20, null, new int[][] {{1, 2}, {3, 4}, {5, 6}});
        assertEquals("f0 at (9,18)", frameAfter(animation, 0));
        assertEquals("f1 at (7,16)", frameAfter(animation, 1));
        assertEquals("f2 at (5,14)", frameAfter(animation, 1));
        // Three more updates past the end still show f2, because this animation does not loop.
        assertEquals("f2 at (5,14)", frameAfter(animation, 3));
        Canvas canvas = new Canvas();
        // The x, y overload uses the given point with the same offset, so (100-5, 200-6) gives
        // (95,194).
        animation.draw(canvas, new Paint(), 100, 200);
        assertEquals("f2 at (95,194)", drawn(canvas));
    }

    @Test
    public void loopsWithinTheFrameCountBackToTheSetFrame() {
        Animation counted = new Animation(frames, true, 3, 4, null, null);
        // With frameCount 2, a looping animation wraps from f1 back to f0 and never shows f2.
        counted.setFrameCount(2);
        assertEquals("f1 at (3,4)", frameAfter(counted, 1));
        assertEquals("f0 at (3,4)", frameAfter(counted, 1));
        Animation restarted = new Animation(frames, true, 3, 4, null, null);
        // setPlayFrameIndex(1) starts the animation at f1, and after f2 it wraps back to f1 rather
        // than to f0.
        restarted.setPlayFrameIndex(1);
        assertEquals("f2 at (3,4)", frameAfter(restarted, 1));
        assertEquals("f1 at (3,4)", frameAfter(restarted, 1));
    }

    @Test
    public void intervalsHoldEachFrame() {
        // With these intervals, one update still moves f0 to f1 and then f1 to f2, and five more
        // leave the non-looping animation on f2.
        Animation animation = new Animation(frames, false, 3, 4, new int[] {60_000, -1, 60_000}, null);
        assertEquals("f1 at (3,4)", frameAfter(animation, 1));
        assertEquals("f2 at (3,4)", frameAfter(animation, 1));
        assertEquals("f2 at (3,4)", frameAfter(animation, 5));
    }

    @Test
    public void mirroredFramesAreDrawnOnlyMirrored() {
        Animation animation = new Animation(frames, false, 10, 20, null, new int[][] {{1, 2}});
        // With rotate180 set, both draw overloads go through a matrix: translate by minus the
        // frame width (-4), mirror x, then move to the offset point (10-1, 20-2).
        animation.rotate180 = true;
        Canvas canvas = new Canvas();
        animation.draw(canvas, new Paint());
        animation.draw(canvas, new Paint(), 10, 20);
        String mirrored = "f0 transformed by Matrix[pre=[], set={}, post=[translate -4.0 0.0, scale -1.0 1.0, translate 9.0 18.0]]";
        assertEquals(mirrored + "\n" + mirrored, drawn(canvas));
    }
}
