package testkit;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;

/** Bitmaps that a canvas names by what they are, and what a canvas was asked to draw. */
public final class Pictures {
    private Pictures() {
    }

    public static Bitmap named(String name, int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // The shadow canvas lists a bitmap by this description in what drawn returns, as in "f0 at
        // (9,18)".
        shadowOf(bitmap).setDescription(name);
        return bitmap;
    }

    public static String drawn(Canvas canvas) {
        return shadowOf(canvas).getDescription();
    }
}
