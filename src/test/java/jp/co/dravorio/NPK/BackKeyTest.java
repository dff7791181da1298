/*
 * Checks where the back key leads from each screen, that leaving a game saves it, and which URLs
 * the web buttons open. The tests walk the app through AppHost against a local GameServer that is
 * started and stopped around each test. Back is sent straight to MainActivity.onKeyDown. Opened
 * links are read back from the intents Robolectric records.
 */
package jp.co.dravorio.NPK;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import jp.co.dravorio.NPK.activity.MainActivity;
import jp.co.dravorio.NPK.custom.DailyChallengeView;
import jp.co.dravorio.NPK.custom.HowToView;
import jp.co.dravorio.NPK.custom.NoticeView;
import jp.co.dravorio.NPK.custom.PackListView;
import jp.co.dravorio.NPK.custom.QuestListView;
import jp.co.dravorio.NPK.custom.SettingView;
import jp.co.dravorio.NPK.custom.TechListView;
import jp.co.dravorio.NPK.custom.TopView;
import jp.co.dravorio.NPK.util.Util;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 16: the back key on each screen, quitting from the top screen, the web buttons. */
@RunWith(RobolectricTestRunner.class)
public class BackKeyTest {
    /**
     * The top screen's news, the notice list and its detail all come from this server.
     */
    @Before public void server() { AppHost.startServer(); }
    @After public void stop() { AppHost.server.stop(); }

    /**
     * Asserts the activity consumed the key, runs what it posted, then returns the class of the
     * screen now on top.
     */
    private static Class<?> back(MainActivity a) {
        assertTrue(a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        AppHost.idle();
        return AppHost.current(a).getClass();
    }

    /**
     * Each call takes the next recorded started intent off Robolectric's queue, so every button
     * press must be matched by exactly one call.
     */
    private static String opened(MainActivity a) {
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, i.getAction());
        return i.getDataString();
    }

    @Test
    public void backOnEachScreenThenQuitFromTop() {
        MainActivity a = AppHost.launchTop();
        SharedPreferences pu = a.getSharedPreferences("prefsutil", 0);
        // diff01 opens the pack list, and back returns to the top.
        AppHost.press(AppHost.current(a), R.id.diff01);
        assertEquals(TopView.class, back(a));

        AppHost.press(AppHost.current(a), R.id.diff01);
        AppHost.item(AppHost.current(a), R.id.pack_listview, 0);
        // Back from the quest list returns to the pack list.
        assertEquals(PackListView.class, back(a));

        AppHost.item(AppHost.current(a), R.id.pack_listview, 0);
        AppHost.item(AppHost.current(a), R.id.questlist_view, 0);
        AppHost.board(a);
        // No move yet (a move's own autosave would drop the key while it runs): leaving saves the game.
        assertNull(pu.getString(Util.NEW_CURRENT_GAME, null));
        // Here the result is not asserted and the test waits for the quest list, because leaving
        // saves the game before the screen changes.
        a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        AppHost.idleUntil(() -> AppHost.current(a) instanceof QuestListView);
        // Both the current-game key and the continue key of quest 1-1-1 are written on leaving.
        assertNotNull(pu.getString(Util.NEW_CURRENT_GAME, null));
        assertNotNull(pu.getString(Util.GetQuestKey(1, 1, 1, false, Util.SAVE_CONTINUE), null));
        assertEquals(PackListView.class, back(a));
        assertEquals(TopView.class, back(a));

        // News: detail → list → top.
        AppHost.press(AppHost.current(a), R.id.news);
        // The notice view is held in a variable so the waits below keep checking this view
        // whatever is on top.
        View news = AppHost.current(a);
        // The list fills only after the server's notice reply is parsed on the main thread.
        AppHost.idleUntil(() -> ((ViewGroup) news.findViewById(R.id.newslist)).getChildCount() > 0);
        ((ViewGroup) news.findViewById(R.id.newslist)).getChildAt(0).findViewById(R.id.list_button).performClick();
        // The detail text arrives from a second request with the notice's id.
        AppHost.idleUntil(() -> ((TextView) news.findViewById(R.id.detailtext)).getText().length() > 0);
        // Back from the detail stays on NoticeView and shows the list again instead of leaving.
        assertEquals(NoticeView.class, back(a));
        assertEquals(View.VISIBLE, news.findViewById(R.id.newslist).getVisibility());
        assertEquals(TopView.class, back(a));

        // Parallel arrays: button i must open screen i, and back from each returns to the top.
        int[] buttons = {R.id.setting, R.id.howto, R.id.techlist, R.id.daily};
        Class<?>[] screens = {SettingView.class, HowToView.class, TechListView.class, DailyChallengeView.class};
        for (int i = 0; i < buttons.length; i++) {
            AppHost.press(AppHost.current(a), buttons[i]);
            assertEquals(screens[i], AppHost.current(a).getClass());
            assertEquals(TopView.class, back(a));
        }

        assertFalse(a.isFinishing());
        // On the top screen back still reports the key as consumed (back asserts that), and it
        // finishes the activity.
        back(a);
        assertTrue(a.isFinishing());
    }

    /** The web buttons; and on the clear screen, back leaves for the quest list without saving a game to continue. */
    @Test
    public void webButtonsAndBackFromClearScreen() {
        MainActivity a = AppHost.launchTop();
        AppHost.press(AppHost.current(a), R.id.probrem);
        // The web buttons open URLs through ACTION_VIEW without leaving the top screen, as the
        // check below confirms.
        assertEquals(Util.URL_REPORT, opened(a));
        AppHost.press(AppHost.current(a), R.id.other);
        assertEquals(Util.URL_APPS, opened(a));
        assertEquals(TopView.class, AppHost.current(a).getClass());

        // Opens Beginner 1-1, the quest that solve(a, 1, 1, 1, false) finishes below.
        AppHost.openGame(a, 0, 0, 0);
        AppHost.current(a).findViewById(R.id.menu).performClick();
        AppHost.current(a).findViewById(R.id.web_button).findViewById(R.id.list_button).performClick();
        assertEquals(Util.URL_HOME, opened(a));
        AppHost.current(a).findViewById(R.id.review_button).findViewById(R.id.list_button).performClick();
        assertEquals(Util.URL_REVIEW, opened(a));
        AppHost.current(a).findViewById(R.id.report_button).findViewById(R.id.list_button).performClick();
        assertEquals(Util.URL_REPORT, opened(a));
        // Closes the menu so the board takes the taps that solve makes.
        AppHost.current(a).findViewById(R.id.menuview).findViewById(R.id.close_button).performClick();

        AppHost.solve(a, 1, 1, 1, false);
        // bt03 on the clear screen opens the review URL.
        AppHost.press(AppHost.current(a), R.id.bt03);
        assertEquals(Util.URL_REVIEW, opened(a));
        // Back from the clear screen goes to the quest list, and no current game is left saved.
        assertEquals(QuestListView.class, back(a));
        assertNull(a.getSharedPreferences("prefsutil", 0).getString(Util.NEW_CURRENT_GAME, null));
    }
}
