/*
 * Each test starts a local GameServer, launches MainActivity through AppHost and checks the ads
 * from outside. The banner and the MREC are judged by their views' visibility. Whether an
 * interstitial was shown is judged only by whether KEY_INTERSTITIAL_WATCH_DATE in the app's
 * preferences changed.
 */
package jp.co.dravorio.NPK;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;

import java.time.Duration;
import java.util.Date;

import jp.co.dravorio.NPK.activity.MainActivity;
import jp.co.dravorio.NPK.custom.QuestListView;
import jp.co.dravorio.NPK.util.Util;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 14: the banner on the screens, the MREC on the clear screen, the interstitial at most every 21 seconds. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    /**
     * The server must be running before launchTop, which waits for the top screen's news to arrive
     * from it.
     */
    @Before public void server() { AppHost.startServer(); }
    @After public void stop() { AppHost.server.stop(); }

    /**
     * Returns the raw visibility int, so VISIBLE, INVISIBLE and GONE stay distinct in the
     * assertions.
     */
    private static int ad(MainActivity a) { return a.findViewById(R.id.adView).getVisibility(); }
    private static int mrec(MainActivity a) { return a.findViewById(R.id.rectadView).getVisibility(); }

    @Test
    public void bannerOnScreensMrecOnClearInterstitialLeavingIt() {
        MainActivity a = AppHost.launchTop();
        SharedPreferences p = a.getSharedPreferences(Util.KEY_PREFERENCES, 0);
        assertEquals(View.VISIBLE, ad(a));
        assertEquals(View.INVISIBLE, mrec(a));
        // diff01, then pack row 0 and quest cell 0 (positions count from 0), opens the quest that
        // solve(a, 1, 1, 1, false) counts from 1.
        AppHost.press(AppHost.current(a), R.id.diff01);
        assertEquals(View.VISIBLE, ad(a));
        AppHost.item(AppHost.current(a), R.id.pack_listview, 0);
        AppHost.item(AppHost.current(a), R.id.questlist_view, 0);
        AppHost.board(a);
        assertEquals(View.VISIBLE, ad(a));

        // solve returns only once the clear screen shows and the quest's record holds "per":100.
        AppHost.solve(a, 1, 1, 1, false);
        assertEquals(View.INVISIBLE, ad(a));
        assertEquals(View.VISIBLE, mrec(a));

        // Fresh preferences hold no watch date, so the non-null value checked next can only come
        // from leaving the clear screen.
        assertNull(p.getString(Util.KEY_INTERSTITIAL_WATCH_DATE, null));
        AppHost.press(AppHost.current(a), R.id.bt02);
        assertNotNull(p.getString(Util.KEY_INTERSTITIAL_WATCH_DATE, null));
        assertEquals(QuestListView.class, AppHost.current(a).getClass());
        assertEquals(View.VISIBLE, ad(a));
        assertEquals(View.INVISIBLE, mrec(a));
    }

    /** Start over asks for an interstitial; it shows only 21 s after the last one closed, and never to a hide-ads user. */
    @Test
    public void interstitialAtMostEvery21Seconds() {
        MainActivity a = AppHost.launchTop();
        SharedPreferences p = a.getSharedPreferences(Util.KEY_PREFERENCES, 0);
        AppHost.openGame(a, 0, 0, 0);
        // One second and thirty seconds fall on either side of the 21-second gap and use the app's
        // own date format.
        String secondAgo = Util.getNowTimeString(new Date(System.currentTimeMillis() - 1000));
        String thirtyAgo = Util.getNowTimeString(new Date(System.currentTimeMillis() - 30000));

        // commit() writes at once, so the next start over reads this date.
        p.edit().putString(Util.KEY_INTERSTITIAL_WATCH_DATE, secondAgo).commit();
        startOver(a);
        // The date is unchanged: 1 s is under 21 s, so no interstitial was shown.
        assertEquals(secondAgo, p.getString(Util.KEY_INTERSTITIAL_WATCH_DATE, null));

        p.edit().putString(Util.KEY_INTERSTITIAL_WATCH_DATE, thirtyAgo).commit();
        startOver(a);
        // 30 s is past 21 s, so one was shown and a new date written.
        assertNotEquals(thirtyAgo, p.getString(Util.KEY_INTERSTITIAL_WATCH_DATE, null));

        // Same 30-second-old date, but with hide ads set nothing is shown.
        p.edit().putString(Util.KEY_INTERSTITIAL_WATCH_DATE, thirtyAgo).putBoolean(Util.KEY_HIDE_ADS, true).commit();
        startOver(a);
        assertEquals(thirtyAgo, p.getString(Util.KEY_INTERSTITIAL_WATCH_DATE, null));
    }

    /** The SDK reports an ad unit id as its own string, equal but not the same: a failed load is still retried. */
    @Test
    public void adUnitIdsMatchByValue() {
        MainActivity a = AppHost.launchTop();
        // new String gives a different object with the same text, so the retry happens only if the
        // id is matched with equals rather than ==.
        a.onAdLoadFailed(new String(Util.INTERSTITIAL_ADUNITID), null);
        assertFalse(AppHost.flag(a, "isInterstitialLoaded"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));   // the first retry waits 2 s
        assertTrue(AppHost.flag(a, "isInterstitialLoaded"));
    }

    /**
     * Start over needs the reset button and then yes in its confirmation.
     */
    private static void startOver(MainActivity a) {
        AppHost.press(AppHost.current(a), R.id.reset_button);
        AppHost.press(AppHost.current(a), R.id.yes_button);
    }
}
