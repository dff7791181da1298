/*
 * Tests the start-up path against a local server. A new install registers and gets a user number,
 * a password and 10 coins. A preferences file from an older version that holds a user id restores
 * that account's coins and clear marks from the server instead. When a request fails, the shared
 * modal shows "Network Error." with a Retry button, and the start-up waits until Retry succeeds.
 * Some tests point the app or single URLs at a closed local port to make requests fail, then point
 * them back before pressing Retry.
 */
package jp.co.dravorio.NPK;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.util.function.Consumer;

import jp.co.dravorio.NPK.activity.MainActivity;
import jp.co.dravorio.NPK.util.API;
import jp.co.dravorio.NPK.util.Util;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 1: first start registers with the server (or restores an older version's account); its network errors and Retry. */
@RunWith(RobolectricTestRunner.class)
public class FirstStartTest {
    /**
     * Port 1 on the loopback address has no listener, so any request sent here fails to connect.
     */
    private static final String OFF = "http://127.0.0.1:1";

    @Before public void server() { AppHost.startServer(); }
    @After public void stop() { AppHost.server.stop(); }

    /** The same address with the host swapped for a closed port. */

    private static SharedPreferences prefs() { return RuntimeEnvironment.getApplication().getSharedPreferences(Util.KEY_PREFERENCES, 0); }

    /**
     * The modal belongs to the activity rather than to the current screen, so it can show while no
     * screen exists yet.
     */
    private static View modal(MainActivity a) { return a.findViewById(R.id.modal_view); }

    /** Asserts the network-error dialog is up and presses its Retry button. */
    private static void retry(MainActivity a) {
        AppHost.idleUntil(() -> modal(a).getVisibility() == View.VISIBLE);
        TextView ok = modal(a).findViewById(R.id.ok_button);
        assertEquals("Retry", ok.getText().toString());
        assertEquals("Network Error.", ((TextView) modal(a).findViewById(R.id.dialog_msg)).getText().toString());
        AppHost.press(modal(a), R.id.ok_button);
    }

    /** Runs one request of the app's own client and idles until it answers; returns its data. */
    private static Object call(Consumer<API.ResponseListener> c) {
        // The one-element array lets the lambda hand back its result. A failure stores "failed",
        // so the wait also ends on an error and the caller's assert then fails on that value.
        Object[] r = {null};
        c.accept((ok, data, extra) -> r[0] = ok ? data : "failed");
        AppHost.idleUntil(() -> r[0] != null);
        return r[0];
    }

    /**
     * The top screen counts as ready once its news badge is visible, which happens only after the
     * start-up sync.
     */
    private static void waitTop(MainActivity a) {
        AppHost.idleUntil(() -> AppHost.current(a) != null && AppHost.current(a).findViewById(R.id.news)
                .findViewById(R.id.batch).getVisibility() == View.VISIBLE);
    }

    @Test
    public void registersThroughServerAndRetriesWhenUnreachable() {
        // The server address is closed before launch, so the first registration attempt fails.
        AppHost.pointAt(OFF);
        MainActivity a = AppHost.launch().get();
        assertNull("nothing under the dialog before registration", AppHost.current(a));
        assertEquals(0, prefs().getInt(Util.KEY_FINISH_USER_REGISTER, 0));

        // With the real address back, Retry repeats the registration and it succeeds.
        AppHost.pointAt(AppHost.server.baseUrl());
        retry(a);
        waitTop(a);
        assertEquals(View.INVISIBLE, modal(a).getVisibility());
        // The fresh server gives the first user id 1 and password 1001, and each new user starts
        // with 10 coins.
        assertEquals(1, prefs().getInt("KEY_USER_ID", 0));
        assertEquals(1001, prefs().getInt("KEY_USER_PASS", 0));
        assertEquals(1, prefs().getInt(Util.KEY_FINISH_USER_REGISTER, 0));
        assertEquals(10, prefs().getInt(Util.KEY_COIN_DATA, 0));
        assertTrue(((TextView) AppHost.current(a).findViewById(R.id.top_info)).getText().toString().endsWith("User No.:1)"));
        // The start uploaded the new user's coins.
        assertEquals(10, call(l -> new API().getUserCoin(1, l)));
    }

    @Test
    public void restoresOlderVersionAccountFromServer() {
        // The account is seeded on the server first, and then only the older version's userid is
        // written locally.
        call(l -> new API().sendCoinData(77, 25, l));
        call(l -> new API().sendClearData(77, 2, 3, "sxs_________________", l));
        call(l -> new API().sendClearData(77, 8, 10, "___________________s", l));
        RuntimeEnvironment.getApplication().getSharedPreferences("Cocos2dxPrefsFile", 0).edit().putInt("userid", 77).commit();

        MainActivity a = AppHost.launch().get();
        waitTop(a);
        SharedPreferences p = prefs();
        assertEquals(77, p.getInt("KEY_USER_ID", 0));
        assertEquals(1, p.getInt(Util.KEY_FINISH_USER_REGISTER, 0));
        assertEquals(25, p.getInt(Util.KEY_COIN_DATA, 0));
        // The server's "sxs" comes back as "s_s": only 's' is kept as a clear mark.
        assertEquals("s_s_________________", p.getString("02_03", null));
        assertEquals("___________________s", p.getString("08_10", null));
        assertTrue(((TextView) AppHost.current(a).findViewById(R.id.top_info)).getText().toString().endsWith("User No.:77)"));
        AppHost.press(AppHost.current(a), R.id.diff02);
        ListView packs = AppHost.current(a).findViewById(R.id.pack_listview);
        // Adapter row 2 is pack 3, whose stored string has two marks out of 20 quests.
        assertEquals("2 / 20", ((TextView) packs.getAdapter().getView(2, null, packs).findViewById(R.id.clear_count)).getText().toString());
    }

    @Test
    public void restoreFailuresShowTheDialogAndRetryResumes() {
        call(l -> new API().sendCoinData(77, 25, l));
        call(l -> new API().sendClearData(77, 1, 1, "ss__________________", l));
        RuntimeEnvironment.getApplication().getSharedPreferences("Cocos2dxPrefsFile", 0).edit().putInt("userid", 77).commit();
        String coinUrl = Util.URL_GET_COIN, clearUrl = Util.URL_GET_DIFF_DATA;
        // Only the coin fetch fails on the first attempt.
        Util.URL_GET_COIN = AppHost.at(OFF, coinUrl);

        MainActivity a = AppHost.launch().get();
        // After launch the URLs are swapped, so the first Retry gets the coins and then fails on
        // the clear data, raising the dialog again.
        Util.URL_GET_COIN = coinUrl;
        Util.URL_GET_DIFF_DATA = AppHost.at(OFF, clearUrl);
        retry(a);   // coins now come, then the clear data fails
        // Waiting for the stored coins makes sure the second failure came from the clear-data
        // fetch before that URL is restored.
        AppHost.idleUntil(() -> prefs().getInt(Util.KEY_COIN_DATA, 0) == 25);
        Util.URL_GET_DIFF_DATA = clearUrl;
        retry(a);
        waitTop(a);
        assertEquals("ss__________________", prefs().getString("01_01", null));
        assertEquals(77, prefs().getInt("KEY_USER_ID", 0));
    }

    @Test
    public void startupCoinUploadFailureBlocksNewsUntilRetry() {
        // The user counts as already registered, so the start-up only uploads the 7 coins, and
        // that upload is sent to the closed port.
        prefs().edit().putInt(Util.KEY_FINISH_USER_REGISTER, 1).putInt("KEY_USER_ID", 5).putInt(Util.KEY_COIN_DATA, 7).commit();
        Util.URL_POST_COIN = AppHost.at(OFF, Util.URL_POST_COIN);
        MainActivity a = AppHost.launch().get();
        AppHost.idleUntil(() -> modal(a).getVisibility() == View.VISIBLE);
        View top = AppHost.current(a);
        // While the first sync is unfinished, the badge stays hidden and pressing news leaves the
        // screen unchanged.
        assertTrue(top.findViewById(R.id.news).findViewById(R.id.batch).getVisibility() != View.VISIBLE);
        AppHost.press(top, R.id.news);
        assertEquals("news stays closed before the first sync", top, AppHost.current(a));

        AppHost.pointAt(AppHost.server.baseUrl());
        retry(a);
        waitTop(a);
        assertEquals(View.INVISIBLE, modal(a).getVisibility());
        // After Retry the server holds the user's 7 coins.
        assertEquals(7, call(l -> new API().getUserCoin(5, l)));
    }
}
