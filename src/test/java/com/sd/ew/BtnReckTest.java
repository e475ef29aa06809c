/*
 * Checks BtnReck's touch areas, pressed frames, backgrounds and slide-in movement, using the
 * canvas description. The default touch area is the image rectangle with open edges.
 */
package com.sd.ew;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static testkit.Pictures.drawn;
import static testkit.Pictures.named;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BtnReckTest {
    private final Bitmap image = named("image", 10, 10);
    private final Bitmap[] frames = {named("up", 10, 10), named("down", 10, 10)};

    private static String shown(BtnReck button) {
        Canvas canvas = new Canvas();
        button.render(canvas, new Paint());
        return drawn(canvas);
    }

    @Test
    public void touchesInsideTheImageWithEdgesLeftOut() {
        BtnReck button = new BtnReck(image, 20, 30);
        // For a 10x10 image at (20,30), down and move accept only 20<x<30 and 30<y<40, so x 20, x
        // 30 and y 40 miss. touchUp accepts (25,35) and rejects y 41.
        assertTrue(button.touchDown(21, 31));
        assertTrue(button.touchMove(29.5f, 39.5f));
        assertFalse(button.touchDown(20, 35));
        assertFalse(button.touchMove(30, 35));
        assertFalse(button.touchDown(25, 40));
        assertTrue(button.touchUp(25, 35));
        assertFalse(button.touchUp(25, 41));
        assertEquals("image at (20,30)", shown(button));
    }

    @Test
    public void expansionMarginAndBackgroundAreaWidenTheTouch() {
        // The margins 6 and 4 add half of each to every side, so the left edge moves to 17 and the
        // top to 28, with edges still excluded. 17.5 and 28.5 are inside, and x 17 and y 42 are
        // not.
        BtnReck expanded = new BtnReck(image, 20, 30, 6, 4, true);
        assertTrue(expanded.touchDown(17.5f, 28.5f));
        assertFalse(expanded.touchDown(17, 35));
        assertFalse(expanded.touchDown(25, 42));

        BtnReck backed = new BtnReck(image, 20, 30);
        // A 30x20 background is centred on the image's centre (25,35), so it draws at (10,25).
        // Passing true makes its area touchable too, up to but not including x 40.
        backed.setBackGound(named("back", 30, 20), true);
        assertTrue(backed.touchDown(11, 26));
        assertFalse(backed.touchDown(40, 35));
        assertEquals("back at (10,25)\nimage at (20,30)", shown(backed));

        expanded.setBackGound(named("back", 30, 20), true);
        // The margin applies to the background area as well: 10 minus 3 puts the left edge at 7,
        // so 7.5 hits and 7 misses.
        assertTrue(expanded.touchDown(7.5f, 35));
        assertFalse(expanded.touchDown(7, 35));
    }

    @Test
    public void framesAndBackgroundsFollowThePress() {
        BtnReck button = new BtnReck(frames, 20, 30);
        // The background pair follows the press state just as the frames do. A 20x20 background
        // centred on (25,35) draws at (15,25), and setBackGoundNull removes it.
        button.setBackGound(new Bitmap[] {named("backUp", 20, 20), named("backDown", 20, 20)});
        assertEquals("backUp at (15,25)\nup at (20,30)", shown(button));
        button.touchDown(25, 35);
        assertEquals("backDown at (15,25)\ndown at (20,30)", shown(button));
        button.touchUp(25, 35);
        button.setBackGoundNull();
        assertEquals("up at (20,30)", shown(button));
    }

    @Test
    public void movingButtonsSlideAFifthOfTheWayEachFrame() {
        // The button starts at (0,0) and slides toward (100,50), moving a fifth of the remaining
        // distance before each draw. It goes from 0 to 20 to 36 in x and from 0 to 10 to 18 in y.
        // hide turns it back toward (0,0), so 36-7.2 is 28.8, and show heads for 100 again:
        // 28.8+14.24 is 43.04.
        BtnReck button = new BtnReck(image, 0, 0, 100, 50);
        assertEquals("image at (20,10)", shown(button));
        shown(button);
        assertEquals(36f, button.getX(), 0.001f);
        assertEquals(18f, button.getY(), 0.001f);
        button.hide();
        assertTrue(button.getHide());
        shown(button);
        assertEquals(28.8f, button.getX(), 0.001f);
        button.show();
        assertFalse(button.getHide());
        shown(button);
        assertEquals(43.04f, button.getX(), 0.001f);

        // A button built without a second position ignores hide and keeps a position that was set,
        // even across a render.
        BtnReck still = new BtnReck(image, 5, 5);
        still.hide();
        assertFalse(still.getHide());
        still.setX(0);
        shown(still);
        assertEquals(0f, still.getX(), 0f);
    }

    @Test
    public void twoHiddenPositionsAreChosenByHideInt() {
        // The hidden points are (0,0) and (-50,100), and the shown point is (100,0). hide(1) moves
        // 20 to 6 in x and 0 to 20 in y, while hide(0) and hide(2) both draw x toward 0: 6, then
        // 4.8, then 3.84.
        BtnReck button = new BtnReck(frames, new float[] {0, -50}, new float[] {0, 100}, 100, 0);
        shown(button);
        assertEquals(20f, button.getX(), 0.001f);
        button.hide(1);
        shown(button);
        assertEquals(6f, button.getX(), 0.001f);
        assertEquals(20f, button.getY(), 0.001f);
        button.hide(0);
        shown(button);
        assertEquals(4.8f, button.getX(), 0.001f);
        button.hide(2);
        shown(button);
        assertEquals(3.84f, button.getX(), 0.001f);

        BtnReck single = new BtnReck(image, 0, 0, 100, 0);
        single.hide(1);
        assertFalse(single.getHide());
    }

    @Test
    public void centreTypeIsPlacedByItsCentre() {
        // Image_centre treats (200,300) as the centre, so a 100x60 image sits at (150,270), while
        // getInitCentreX and getInitCentreY return the given centre.
        BtnReck button = new BtnReck(named("wide", 100, 60), 200, 300, BtnReck.Image_centre);
        assertEquals(150f, button.getX(), 0f);
        assertEquals(270f, button.getY(), 0f);
        assertEquals(200f, button.getInitCentreX(), 0f);
        assertEquals(300f, button.getInitCentreY(), 0f);
        assertTrue(button.touchDown(151, 271));
        assertEquals("wide at (150,270)", shown(button));
    }
}
