/*
 * Exercises buying and restoring "hide ads" from Settings and from the game menu, plus the
 * purchase results the app accepts. The real billing client reaches no Play Store under
 * Robolectric, so the buy path only ever shows the store-error dialog. Purchases are instead fed
 * straight into MainActivity.onPurchasesUpdated with built BillingResult and Purchase objects. The
 * outcome is checked in the KEY_HIDE_ADS preference and in the ad views' visibility.
 */
package jp.co.dravorio.NPK;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient.BillingResponseCode;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import java.util.Collections;
import java.util.List;

import jp.co.dravorio.NPK.activity.MainActivity;
import jp.co.dravorio.NPK.util.Util;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 13: remove ads and restore from Settings; the real Play Billing client finds no Play Store here. */
@RunWith(RobolectricTestRunner.class)
public class BillingTest {
    @Before public void server() { AppHost.startServer(); }
    @After public void stop() { AppHost.server.stop(); }

    /**
     * Settings rows are pressed through their inner list_button, and the main looper is then run
     * so the result shows.
     */
    private static void list(MainActivity a, int id) {
        AppHost.current(a).findViewById(id).findViewById(R.id.list_button).performClick();
        AppHost.idle();
    }

    /**
     * Only the response code is set; the debug message stays at the builder's default.
     */
    private static BillingResult result(int code) {
        return BillingResult.newBuilder().setResponseCode(code).build();
    }

    /**
     * Purchase reads its fields from this JSON. The billing library treats purchaseState 0 as
     * purchased and 4 as pending, and the unacknowledged token lets the app's own handling run.
     */
    private static List<Purchase> purchase(String product, int state) throws Exception {
        return Collections.singletonList(new Purchase("{\"productId\":\"" + product + "\",\"purchaseState\":" + state
                + ",\"purchaseToken\":\"t1\",\"acknowledged\":false}", "sig"));
    }

    /**
     * Only VISIBLE counts as shown, so INVISIBLE and GONE both give false.
     */
    private static boolean shown(MainActivity a, int id) { return a.findViewById(id).getVisibility() == View.VISIBLE; }

    /**
     * Reads the flag the app persists, defaulting to false when it was never written.
     */
    private static boolean hideAds(MainActivity a) {
        return a.getSharedPreferences(Util.KEY_PREFERENCES, 0).getBoolean(Util.KEY_HIDE_ADS, false);
    }

    @Test
    public void storeErrorThenPurchaseHidesAdsAcrossStarts() throws Exception {
        MainActivity a = AppHost.launchTop();
        AppHost.press(AppHost.current(a), R.id.setting);
        assertTrue(shown(a, R.id.adView));

        // Row 06 tries to buy and, with no store reachable, shows the error text in modal_view.
        list(a, R.id.setting_list06);
        View modal = a.findViewById(R.id.modal_view);
        assertEquals(View.VISIBLE, modal.getVisibility());
        assertEquals("Google Play Store Error.", ((TextView) modal.findViewById(R.id.dialog_msg)).getText().toString());
        modal.findViewById(R.id.ok_button).performClick();
        AppHost.idle();
        assertEquals(View.INVISIBLE, modal.getVisibility());

        // Row 07 shows no dialog and grants nothing: the flag stays false and the banner stays up.
        list(a, R.id.setting_list07);
        assertEquals(View.INVISIBLE, modal.getVisibility());
        assertFalse(hideAds(a));
        assertTrue(shown(a, R.id.adView));

        // A purchased hide-ads item delivered as the store would deliver it sets the flag and
        // hides both ad views.
        a.onPurchasesUpdated(result(BillingResponseCode.OK), purchase(Util.KEY_HIDE_ADS_PRODUCT_ID, 0));
        AppHost.idle();
        assertTrue(hideAds(a));
        assertFalse(shown(a, R.id.adView));
        assertFalse(shown(a, R.id.rectadView));

        // A second launch reads the stored flag, so ads stay hidden on the top screen and in a
        // game.
        MainActivity b = AppHost.launchTop();
        assertFalse(shown(b, R.id.adView));
        AppHost.openGame(b, 0, 0, 0);
        assertFalse(shown(b, R.id.adView));
        assertFalse(shown(b, R.id.rectadView));
    }

    /** Game menu → Remove ads → Remove Ads → OK: the board is back and a finger's tap on a cell selects it. */
    @Test
    public void storeErrorFromTheGameMenuReturnsToTheBoard() {
        MainActivity a = AppHost.launchTop();
        ViewGroup board = AppHost.openGame(a, 0, 0, 0);
        View modal = a.findViewById(R.id.modal_view);
        HintTest.menu(a, R.id.go_purchase_button);
        // The game menu's purchase button opens the settings list inside modal_view, so the test
        // waits for both the modal and its row 06.
        AppHost.idleUntil(() -> modal.getVisibility() == View.VISIBLE && modal.findViewById(R.id.setting_list06) != null);
        modal.findViewById(R.id.setting_list06).findViewById(R.id.list_button).performClick();
        AppHost.idle();
        assertEquals("Google Play Store Error.", AppHost.text(modal, R.id.dialog_msg));
        modal.findViewById(R.id.ok_button).performClick();
        AppHost.idle();
        assertEquals(View.INVISIBLE, modal.getVisibility());
        assertTrue(shown(a, R.id.base_view));

        // In the question string '.' marks an open cell, so this is Beginner 1-1's first open
        // cell.
        View cell = board.getChildAt(Util.GetQuestData(1, 1, 1, true).indexOf('.'));
        int[] xy = new int[2];
        cell.getLocationInWindow(xy);
        // The centre of the cell in window coordinates, the space in which the decor view takes
        // touches.
        float x = xy[0] + cell.getWidth() / 2f, y = xy[1] + cell.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // The touch is sent through the decor view so that anything still layered over the board
        // after the dialog closes would swallow it and fail the colour check.
        a.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        a.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        AppHost.idle();
        assertEquals(0xFF90C7DE, ((ColorDrawable) cell.findViewById(R.id.text_label).getBackground()).getColor());   // the selected cell's colour
    }

    @Test
    public void onlyAPurchasedHideAdsOrAnOwnedItemGrantsIt() throws Exception {
        MainActivity a = AppHost.launchTop();
        // A cancel with no purchases, a pending hide-ads item and a purchased other product must
        // each leave ads on.
        a.onPurchasesUpdated(result(BillingResponseCode.USER_CANCELED), null);
        a.onPurchasesUpdated(result(BillingResponseCode.OK), purchase(Util.KEY_HIDE_ADS_PRODUCT_ID, 4));
        a.onPurchasesUpdated(result(BillingResponseCode.OK), purchase("other_item", 0));
        AppHost.idle();
        assertFalse(hideAds(a));
        assertTrue(shown(a, R.id.adView));

        // ITEM_ALREADY_OWNED grants hide ads even with a null purchase list.
        a.onPurchasesUpdated(result(BillingResponseCode.ITEM_ALREADY_OWNED), null);
        AppHost.idle();
        assertTrue(hideAds(a));
        assertFalse(shown(a, R.id.adView));

        // Once owned, Remove ads in Settings only hides the ads: no store, no error dialog.
        AppHost.press(AppHost.current(a), R.id.setting);
        // With the flag set, row 06 opens no dialog and the banner stays hidden.
        list(a, R.id.setting_list06);
        assertEquals(View.INVISIBLE, a.findViewById(R.id.modal_view).getVisibility());
        assertFalse(shown(a, R.id.adView));
    }
}
