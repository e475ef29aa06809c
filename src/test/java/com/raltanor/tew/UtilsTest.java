/*
 * Checks Utils' screen scaling, random ranges, hit tests, time formatting, bitmap loading and
 * device helpers. Scaling comes from registered(design width, design height, screen width, screen
 * height). getX and getY multiply by the ratio, and scaleTouchX and scaleTouchY divide by it.
 * Before registered is called, getX returns its input unchanged.
 */
package com.raltanor.tew;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Environment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {
    /**
     * JUnit makes a new test-class instance for each test method, so scaling registered in one
     * test never reaches another.
     */
    private final Utils utils = new Utils();

    @Test
    public void scalesDrawingAndTouchesToTheScreen() {
        assertEquals(10f, utils.getX(10), 0f);
        utils.registered(480, 800, 720, 1200);
        // 480 to 720 and 800 to 1200 are both a factor of 1.5, so 10 becomes 15 and 20 becomes 30,
        // and a touch at 15 maps back to 10.
        assertEquals(15f, utils.getX(10), 0.001f);
        assertEquals(30f, utils.getY(20), 0.001f);
        assertEquals(10f, utils.scaleTouchX(15), 0.001f);
        assertEquals(20f, utils.scaleTouchY(30), 0.001f);
    }

    @Test
    public void randomsStayInRange() {
        for (int i = 0; i < 200; i++) {
            // getRandom(n) stays in 0 to n-1, while getRandom(a, b) includes both ends.
            int below = Utils.getRandom(5);
            int between = Utils.getRandom(3, 5);
            assertTrue(below >= 0 && below < 5);
            assertTrue(between >= 3 && between <= 5);
        }
    }

    @Test
    public void collisionsAtTheirEdges() {
        // Only cells one step apart along a single axis count as adjacent; a diagonal or the same
        // cell does not.
        assertTrue(utils.PieceIsAdjacent(2, 2, 2, 3));
        assertFalse(utils.PieceIsAdjacent(2, 2, 3, 3));
        assertFalse(utils.PieceIsAdjacent(2, 2, 2, 2));
        // The test is strict: a distance of 2.9 from the centre is inside radius 3, and exactly 3
        // is not.
        assertTrue(utils.PointInRound(0, 0, 2.9f, 0, 3));
        assertFalse(utils.PointInRound(0, 0, 3, 0, 3));
        // Centres 5 apart with radii 2 and 3 just touch and count as a collision, while 5.1 apart
        // does not.
        assertTrue(utils.isCollisionWithCircle(0, 0, 5, 0, 2, 3));
        assertFalse(utils.isCollisionWithCircle(0, 0, 5.1f, 0, 2, 3));
        // Rectangles are given as x, y, width and height. A 1x1 overlap at (9,9) collides, but
        // sharing only the edge x=10, or y=0 for a rectangle at y -10 of height 10, does not.
        assertTrue(utils.isCollsionWithRect(0, 0, 10, 10, 9, 9, 10, 10));
        assertFalse(utils.isCollsionWithRect(0, 0, 10, 10, 10, 0, 10, 10));
        assertFalse(utils.isCollsionWithRect(0, 0, 10, 10, 0, -10, 10, 10));
    }

    @Test
    public void isHitFindsTheCellAndNothingOffTheGrid() {
        int[][] grid = {{1, 2, 3}, {4, 5, 6}};
        // The column is x divided by the cell width and the row is y divided by the cell height,
        // so (29,19) gives row 1, column 2, which is 6. Negative points, points past the grid and
        // an empty grid give -1.
        assertEquals(1, Utils.isHit(0, 0, 10, 10, grid));
        assertEquals(6, Utils.isHit(29, 19, 10, 10, grid));
        assertEquals(-1, Utils.isHit(30, 5, 10, 10, grid));
        assertEquals(-1, Utils.isHit(5, 20, 10, 10, grid));
        assertEquals(-1, Utils.isHit(-5, 5, 10, 10, grid));
        assertEquals(-1, Utils.isHit(5, -5, 10, 10, grid));
        assertEquals(-1, Utils.isHit(5, 5, 10, 10, new int[0][]));
    }

    @Test
    public void timeStringIsChinaTimeOfDay() {
        // Times are read as China time of day, UTC+8. 3,661,000 ms is 1:01:01 UTC and shows as
        // hour 9, and 17 hours wraps to (17+8) mod 24 = 1.
        assertEquals("9小时1分1秒", utils.changeTimeMillisToTimeString(3_661_000L));
        assertEquals("1小时0分0秒", utils.changeTimeMillisToTimeString(17 * 3_600_000L));
    }

    @Test
    public void bitmapsByIdAndByNameAreScaled() {
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        Resources r = activity.getResources();
        int id = r.getIdentifier("tile", "drawable", activity.getPackageName());
        // Registering (4,2) against (8,6) doubles x and triples y. getNewBitmap is expected to
        // give 4x2, and every change and create method 8x6.
        utils.registered(4, 2, 8, 6);
        assertSize(4, 2, utils.getNewBitmap(r, id));
        assertSize(8, 6, utils.getChangeBitmapByID(r, id));
        assertSize(8, 6, utils.getChangeBitmapByName(r, "tile", activity));
        assertSize(8, 6, utils.createChangeBitmapByID(r, id));
        assertSize(8, 6, utils.createChangeBitmapByName(r, "tile", activity));
    }

    private static void assertSize(int width, int height, Bitmap bitmap) {
        assertEquals(width + "x" + height, bitmap.getWidth() + "x" + bitmap.getHeight());
    }

    @Test
    public void deviceDialogAndStorage() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        utils.showDialog(activity, "Title", "Message");
        ShadowAlertDialog dialog = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("Title", dialog.getTitle().toString());
        assertEquals("Message", dialog.getMessage().toString());
        assertEquals(35, utils.getAndroidSDKVersion());
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // isSDcardExist follows the external storage state: true when it is mounted and false once
        // it is removed.
        assertTrue(Utils.isSDcardExist());
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        assertFalse(Utils.isSDcardExist());
    }
}
