/*
 * Drives the game activity under Robolectric and checks what it tells the native game, as recorded
 * in ShadowBraveNorAoShiTianDi.told. Each test gets a freshly set-up activity and an empty record.
 * Billing answers come from GameInterface.doBilling, and each test picks them with
 * setBillingResult. Teardown sets billing back to failed and clears AOSHI_PNOW. Tests idle the
 * main looper before checking, so that work posted there has run. The last two tests check the
 * bytes that aoshipic.aoshippc returns for asset names and for streams.
 */
package bravenor.astd.project;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.ViewGroup;

import bravenor.astd.nativegame.ShadowBraveNorAoShiTianDi;
import cn.cmgame.billing.api.GameInterface;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BraveNorAoShiTianDiTest {
    private BraveNorAoShiTianDi activity;

    @Before
    public void start() {
        // told is static and outlives every test, so it is emptied before the activity is built.
        ShadowBraveNorAoShiTianDi.told.clear();
        activity = Robolectric.buildActivity(BraveNorAoShiTianDi.class).setup().get();
    }

    @After
    public void unpaid() {
        GameInterface.setBillingResult(GameInterface.BILLING_RESULT_FAILED);
        // AOSHI_PNOW is static and outlives the activity, so it is set back to false before the
        // next test.
        BraveNorAoShiTianDi.AOSHI_PNOW = false;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void startShowsTheGlView() {
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertTrue(content.getChildAt(0) instanceof Cocos2dxGLSurfaceView);
        // The view shown is the one getInstance returns, which is the last Cocos2dxGLSurfaceView
        // constructed.
        assertEquals(Cocos2dxGLSurfaceView.getInstance(), content.getChildAt(0));
        assertEquals(activity, aoshipic.act);
    }

    @Test
    public void unpaidPurchaseTellsTheGameItFailed() {
        BraveNorAoShiTianDi.AOSHIPay(3);
        idle();
        // With the default failed billing, AOSHIPay(3) reports AOSHIBUYFAILD with the same id 3
        // and leaves AOSHI_PNOW false.
        assertEquals(Collections.singletonList("AOSHIBUYFAILD 3"), ShadowBraveNorAoShiTianDi.told);
        assertFalse(BraveNorAoShiTianDi.AOSHI_PNOW);
    }

    @Test
    public void paidAndCancelledPurchasesReachTheGame() {
        GameInterface.setBillingResult(GameInterface.BILLING_RESULT_SUCCESS);
        BraveNorAoShiTianDi.AOSHIPay(5);
        idle();
        // Result code 3 is neither BILLING_RESULT_SUCCESS (1) nor BILLING_RESULT_FAILED (2), and
        // the test expects it to reach the game as AOSHIBUYCANCLE.
        GameInterface.setBillingResult(3);
        BraveNorAoShiTianDi.AOSHIPay(15);
        idle();
        assertEquals(Arrays.asList("AOSHIBUYSUCCESS 5", "AOSHIBUYCANCLE 15"), ShadowBraveNorAoShiTianDi.told);
    }

    @Test
    public void purchaseWhilePendingIsDropped() {
        BraveNorAoShiTianDi.AOSHIPay(1);
        // The second call comes before the looper has run the first one, and only id 1 is
        // reported, so a purchase made while another is pending is dropped rather than queued.
        BraveNorAoShiTianDi.AOSHIPay(2);
        idle();
        assertEquals(Collections.singletonList("AOSHIBUYFAILD 1"), ShadowBraveNorAoShiTianDi.told);
    }

    @Test
    public void cancelledExitShowsToast() {
        // Argument 1 opens no dialog, while 0 opens the exit confirm; pressing its negative button
        // must toast and leave the activity running.
        BraveNorAoShiTianDi.AOSHIXIAOXI(1);
        idle();
        assertNull(ShadowDialog.getLatestDialog());
        BraveNorAoShiTianDi.AOSHIXIAOXI(0);
        idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertEquals("取消退出", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void nativeQueries() {
        assertFalse(BraveNorAoShiTianDi.AOSHIMOHU());
        assertFalse(BraveNorAoShiTianDi.AOSHIMOREBTN());
        assertTrue(BraveNorAoShiTianDi.AOSHIQUIT());
    }

    @Test
    public void encryptedDataDecodes() {
        byte[] hello = "hello game".getBytes(StandardCharsets.US_ASCII);
        assertArrayEquals(hello, aoshipic.aoshippc("hello.dat"));
        // A stream is expected to decode to the same bytes as the asset hello.dat.
        byte[] file = "M.Fodsz012345678901ifmmp!hbnf".getBytes(StandardCharsets.US_ASCII);
        assertArrayEquals(hello, aoshipic.aoshippc(new ByteArrayInputStream(file)));
    }

    @Test
    public void wrongHeadOrShortFileGivesNull() {
        // Changing only the first byte, or cutting off the last ten bytes, makes the decode give
        // null, and so does an asset name that does not exist.
        byte[] wrongHead = "X.Fodsz012345678901ifmmp!hbnf".getBytes(StandardCharsets.US_ASCII);
        assertNull(aoshipic.aoshippc(new ByteArrayInputStream(wrongHead)));
        byte[] shortFile = "M.Fodsz012345678901".getBytes(StandardCharsets.US_ASCII);
        assertNull(aoshipic.aoshippc(new ByteArrayInputStream(shortFile)));
        assertNull(aoshipic.aoshippc("missing.dat"));
    }
}
