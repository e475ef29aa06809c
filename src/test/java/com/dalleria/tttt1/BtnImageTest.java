/*
 * Checks that BtnImage is pressed only where its normal image is opaque, and that it shows its
 * second image while pressed. Both 4x4 bitmaps are transparent except for pixel (1,1).
 */
package com.dalleria.tttt1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static testkit.Pictures.drawn;
import static testkit.Pictures.named;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BtnImageTest {
    private static String shown(BtnImage button) {
        Canvas canvas = new Canvas();
        button.render(canvas, new Paint());
        return drawn(canvas);
    }

    @Test
    public void pressesOnlyOnOpaquePixelsAndShowsThePressedImage() {
        Bitmap normal = named("normal", 4, 4);
        Bitmap pressed = named("pressed", 4, 4);
        normal.setPixel(1, 1, Color.RED);
        pressed.setPixel(1, 1, Color.BLUE);
        BtnImage button = new BtnImage(new Bitmap[] {normal, pressed}, 10, 20);
        assertEquals("normal at (10,20)", shown(button));

        // Placed at (10,20), the point (10,20) maps to transparent pixel (0,0), (15,21) lies
        // outside the 4-pixel width, and only (11,21) hits opaque pixel (1,1).
        assertFalse(button.touchDown(10, 20));
        assertFalse(button.touchDown(15, 21));
        assertTrue(button.touchDown(11, 21));
        assertEquals("pressed at (10,20)", shown(button));
        // 11.5 still falls on pixel 1, but moving to x 12 leaves the opaque pixel, so the button
        // returns to its normal image.
        assertTrue(button.touchMove(11.5f, 21.5f));
        assertFalse(button.touchMove(12, 21));
        assertEquals("normal at (10,20)", shown(button));

        button.touchDown(11, 21);
        // Releasing on the opaque pixel returns true and unpresses the button, while a release on
        // transparent pixel (2,2) returns false.
        assertTrue(button.touchUp(11, 21));
        assertEquals("normal at (10,20)", shown(button));
        assertFalse(button.touchUp(12, 22));
    }
}
