package jp.co.dravorio.NPK;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.JsonObject;


import jp.co.dravorio.NPK.activity.MainActivity;
import jp.co.dravorio.NPK.util.API;
import jp.co.dravorio.NPK.util.StUtil;
import jp.co.dravorio.NPK.util.Util;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** Job 8: clearing a puzzle (clear screen, mark saved and uploaded, next, start over, share, review prompt); job 17: analytics. */
@RunWith(RobolectricTestRunner.class)
public class ClearTest {
    /**
     * Keeps the clear upload address so a test that changes it cannot carry the change into the
     * next test.
     */
    String postClear;

    @Before public void server() { AppHost.startServer(); postClear = Util.URL_POST_CLEAR; }
    /**
     * Util's URL fields are static and outlive one test, so the address is put back after every
     * test.
     */
    @After public void stop() { AppHost.server.stop(); Util.URL_POST_CLEAR = postClear; }

    private static int visibility(MainActivity a, int id) { return AppHost.current(a).findViewById(id).getVisibility(); }

    /** True when both analytics stand-ins logged the event. */
    private static boolean sent(String event) {
        // Counts only when both analytics log tags have the event. An exact match means
        // "quest_clear_2_3_5" does not match "quest_clear_2_3_50".
        return ShadowLog.getLogsForTag("FirebaseAnalytics").stream().anyMatch(l -> l.msg.equals("logEvent " + event))
                && ShadowLog.getLogsForTag("TenjinSDK").stream().anyMatch(l -> l.msg.equals("event " + event));
    }

    /** True when the board shows exactly this question's givens. */
    private static boolean shows(ViewGroup board, String question) {
        // Checks all 81 cells row by row. A '.' in the question is a blank and must show an empty
        // label; any other character must show as itself.
        for (int i = 0; i < 81; i++)
            if (!AppHost.text(board.getChildAt(i), R.id.text_label).equals(question.charAt(i) == '.' ? "" : "" + question.charAt(i))) return false;
        return true;
    }

    /** The server's clear data for this user and level, read through the app's client. */
    private static JsonObject serverClears(int user, int diff) {
        // The callback writes into a one-element array because a lambda cannot assign to a local
        // variable.
        Object[] r = new Object[1];
        new API().getUserClearData(user, diff, (ok, data, code) -> r[0] = data);
        // The callback ignores its ok flag, so only non-null data ends this wait.
        AppHost.idleUntil(() -> r[0] != null);
        return (JsonObject) r[0];
    }

    @Test
    public void clearSavesUploadsSharesAndGoesNext() {
        MainActivity a = AppHost.launchTop();
        SharedPreferences p = a.getSharedPreferences(Util.KEY_PREFERENCES, 0);
        // openGame takes zero-based level, pack and quest. Events, solve and CheckClear take
        // one-based ones, so (1, 2, 4) here is 2_3_5 below.
        AppHost.openGame(a, 1, 2, 4);                       // Easy, pack 3, quest 5
        assertTrue(sent("quest_start_2_3_5"));
        assertFalse(sent("quest_clear_2_3_5"));

        AppHost.solve(a, 2, 3, 5, false);
        View clear = AppHost.current(a).findViewById(R.id.clearview);
        assertEquals(StUtil.getLocalizeText(StUtil.STRING_GAME_OMEDETOU), AppHost.text(clear, R.id.clear_title));
        assertEquals(StUtil.getLocalizeText(StUtil.STRING_GAME_SNS02), AppHost.text(clear, R.id.clear_sns_text));
        assertEquals(View.VISIBLE, clear.findViewById(R.id.bt05).getVisibility());
        assertEquals(View.INVISIBLE, clear.findViewById(R.id.clear_review).getVisibility());
        // The key "02_03" is the two-digit level and pack. The value has 20 places, one per quest,
        // and quest 5's 's' sits at index 4.
        assertEquals("____s_______________", p.getString("02_03", ""));
        assertTrue(Util.CheckClear(2, 3, 5, false, a));
        assertFalse(Util.CheckClear(2, 3, 4, false, a));
        // Clearing drops the saved current game, so Continue has nothing to reopen.
        assertFalse(a.getSharedPreferences("prefsutil", 0).contains(Util.NEW_CURRENT_GAME));
        // The review count goes from 0 to 1 on this clear.
        assertEquals(1, p.getInt(Util.KEY_REVIEW_CLEAR_COUNT, 0));
        // Uploaded: the server gives the pack's string back; then the clear event is sent.
        assertEquals("____s_______________", serverClears(p.getInt(Util.KEY_NEW_USER_ID, 0), 2).get("pack_03").getAsString());
        assertTrue(sent("quest_clear_2_3_5"));

        // Share: a browser intent whose text names the level, the quest and the time.
        String time = AppHost.text(AppHost.current(a), R.id.timer_label);
        // The timer text is read before the press so the tweet can be compared against that same
        // text.
        AppHost.press(clear, R.id.twitter_button);
        Intent share = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, share.getAction());
        assertTrue(share.getDataString().startsWith(Util.URL_TWITTER));
        // getQueryParameter decodes the URL-encoded text, so the comparison is made on plain text.
        String tweet = Uri.parse(share.getDataString()).getQueryParameter("text");
        // GetDiffName takes the same zero-based level as openGame, so 1 names level 2.
        assertEquals("I completed #SudokuPalace " + Util.GetDiffName(1) + " Level 5 in " + time + "! #SudokuPalace #Sudoku", tweet);

        // Close hides the overlay but leaves its buttons. Next puzzle: quest 6's board, its start event.
        AppHost.press(clear, R.id.clear_close);
        // Close hides only the close button; bt05 is still pressable below.
        assertEquals(View.INVISIBLE, clear.findViewById(R.id.clear_close).getVisibility());
        AppHost.press(clear, R.id.bt05);
        // The wait ends only when every cell shows quest 6's givens.
        AppHost.idleUntil(() -> shows(AppHost.board(a), Util.GetQuestData(2, 3, 6, true)));
        assertEquals(View.INVISIBLE, clear.getVisibility());
        assertEquals("Q:6", AppHost.text(AppHost.current(a), R.id.quest_label));
        assertTrue(sent("quest_start_2_3_6"));
        // Its clear shows the close button again.
        AppHost.solve(a, 2, 3, 6, false);
        // The close button hidden earlier comes back on the next clear, so its hidden state does
        // not carry over.
        assertEquals(View.VISIBLE, clear.findViewById(R.id.clear_close).getVisibility());
    }

    @Test
    public void reviewPromptAt30ClearsAndStartOver() {
        MainActivity a = AppHost.launchTop();
        SharedPreferences p = a.getSharedPreferences(Util.KEY_PREFERENCES, 0);
        // With 29 stored, this clear is the 30th, which is when the prompt shows.
        p.edit().putInt(Util.KEY_REVIEW_CLEAR_COUNT, 29).commit();
        AppHost.openGame(a, 0, 0, 0);                       // Beginner, pack 1, quest 1
        AppHost.solve(a, 1, 1, 1, false);
        View clear = AppHost.current(a).findViewById(R.id.clearview), review = clear.findViewById(R.id.clear_review);
        assertEquals(View.VISIBLE, review.getVisibility());
        // The clear that shows the prompt does not raise the count; it stays at 29.
        assertEquals(29, p.getInt(Util.KEY_REVIEW_CLEAR_COUNT, 0));
        // Later: the prompt goes and its count starts again.
        AppHost.press(clear, R.id.review_button_later);
        assertEquals(View.INVISIBLE, review.getVisibility());
        // Later sets the count to 0 and raises KEY_REVIEW_RESET from 0 to 1.
        assertEquals(0, p.getInt(Util.KEY_REVIEW_CLEAR_COUNT, -1));
        assertEquals(1, p.getInt(Util.KEY_REVIEW_RESET, 0));

        // Start over: the givens only, the clear mark kept.
        AppHost.press(clear, R.id.bt04);
        assertEquals(View.INVISIBLE, clear.getVisibility());
        AppHost.idleUntil(() -> shows(AppHost.board(a), Util.GetQuestData(1, 1, 1, true)));
        // Start over restores the givens but keeps the stored clear mark.
        assertTrue(Util.CheckClear(1, 1, 1, false, a));

        // Cleared again at 29: the prompt is back; OK opens the store page and ends the prompt.
        p.edit().putInt(Util.KEY_REVIEW_CLEAR_COUNT, 29).commit();
        // The count is set back to 29 by hand so that this second clear reaches the prompt again.
        AppHost.solve(a, 1, 1, 1, false);
        assertEquals(View.VISIBLE, review.getVisibility());
        AppHost.press(clear, R.id.review_button_ok);
        assertEquals(View.INVISIBLE, review.getVisibility());
        assertEquals(1, p.getInt(Util.KEY_FINISH_REVIEW, 0));
        Intent rate = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(Util.URL_REVIEW, rate.getDataString());
    }

    @Test
    public void clearMarksPerPackAndDayAndUploadRetry() {
        MainActivity a = AppHost.launchTop();
        SharedPreferences p = a.getSharedPreferences(Util.KEY_PREFERENCES, 0);
        // Appending "x" changes the path, so every clear upload misses on the server. stop()
        // restores it.
        Util.URL_POST_CLEAR = postClear + "x";             // every clear upload now fails
        // With KEY_REVIEW_RESET at 3, the prompt stays off even though this clear would be the
        // 30th.
        p.edit().putInt(Util.KEY_REVIEW_RESET, 3).putInt(Util.KEY_REVIEW_CLEAR_COUNT, 29).commit();   // "later" three times
        View dialog;

        // Pack 17 (past the server's 16): saved here, not uploaded (so no error), the clear still sent to analytics.
        AppHost.openGame(a, 5, 16, 0);
        // openGame(5, 16, 0) is level 6, pack 17, quest 1 in one-based terms.
        AppHost.solve(a, 6, 17, 1, false);
        dialog = AppHost.current(a).findViewById(R.id.dialog);
        // No network dialog appears although uploads fail, because pack 17 is never uploaded.
        assertEquals(View.INVISIBLE, dialog.getVisibility());
        assertTrue(Util.CheckClear(6, 17, 1, false, a));
        assertTrue(sent("quest_clear_6_17_1"));
        assertEquals(View.INVISIBLE, AppHost.current(a).findViewById(R.id.clear_review).getVisibility());   // no prompt after three "later"s
        // The count stays at 29 here; no prompt shows and the count does not rise.
        assertEquals(29, p.getInt(Util.KEY_REVIEW_CLEAR_COUNT, 0));
        AppHost.press(AppHost.current(a), R.id.bt01);
        AppHost.idleUntil(() -> AppHost.current(a).findViewById(R.id.diff01) != null);

        // Today's daily: the mark goes to the day's place in NEW_DAILYDATA_KEY; no clear upload (so no error), the clear
        // sent to analytics once the coins are stored, no next.
        AppHost.press(AppHost.current(a), R.id.daily);
        AppHost.press(AppHost.current(a), R.id.play_button);
        AppHost.board(a);
        String title = AppHost.text(AppHost.current(a), R.id.header_title);
        // The header title ends in the day number after its last space, and that is the table's
        // day n.
        int day = Integer.parseInt(title.substring(title.lastIndexOf(' ') + 1));
        // Column 2 of the day's table row holds its level as text.
        int diff = Integer.parseInt(Util.GetDailyChallengeData(1, day, 2));
        // A daily is solved as pack 1 with the day number in place of the quest, and the daily
        // flag set.
        AppHost.solve(a, diff, 1, day, true);
        assertTrue(sent("daily_clear_" + diff + "_1_" + day));
        String days = p.getString(Util.NEW_DAILYDATA_KEY, "");
        assertEquals('s', days.charAt(day - 1));
        // Removing every 's' shortens the string by exactly one, so this day is the only one
        // marked.
        assertEquals(days.length() - 1, days.replace("s", "").length());
        assertEquals(View.INVISIBLE, AppHost.current(a).findViewById(R.id.dialog).getVisibility());
        // A daily clear offers no next puzzle.
        assertEquals(View.INVISIBLE, AppHost.current(a).findViewById(R.id.bt05).getVisibility());
        AppHost.press(AppHost.current(a), R.id.bt01);
        AppHost.idleUntil(() -> AppHost.current(a).findViewById(R.id.diff01) != null);

        // Pack 1: the failed upload shows the network dialog; Retry, with the server back, uploads it.
        AppHost.openGame(a, 0, 0, 1);
        AppHost.solve(a, 1, 1, 2, false);
        dialog = AppHost.current(a).findViewById(R.id.dialog);
        // Pack 1 is uploaded, so the failing address now brings up the network dialog.
        assertEquals(View.VISIBLE, dialog.getVisibility());
        assertEquals("Network Error.", AppHost.text(dialog, R.id.dialog_msg));
        assertEquals("Retry", AppHost.text(dialog, R.id.ok_button));
        // The mark is stored locally even though the upload failed.
        assertEquals("_s__________________", p.getString("01_01", ""));
        // The clear event is held back until an upload succeeds.
        assertFalse(sent("quest_clear_1_1_2"));
        // The working address is restored before Retry so the retry can succeed.
        Util.URL_POST_CLEAR = postClear;
        AppHost.press(dialog, R.id.ok_button);
        AppHost.idleUntil(() -> sent("quest_clear_1_1_2"));
        assertEquals(View.INVISIBLE, dialog.getVisibility());
        // The server now holds pack 1's string, with quest 2 at index 1.
        assertEquals("_s__________________", serverClears(p.getInt(Util.KEY_NEW_USER_ID, 0), 1).get("pack_01").getAsString());
    }

    @Test
    public void noStoredRecordReadsNotClearedAndAFirstClearStartsIt() {
        // A fresh application context has no preferences stored.
        Context c = RuntimeEnvironment.getApplication();   // nothing stored yet: no quest record, no day record
        assertFalse(Util.CheckClear(2, 3, 5, false, c));
        // With the daily flag, CheckClear reads the day record, and a missing record reads as not
        // cleared.
        assertFalse(Util.CheckClear(1, 1, 1, true, c));
        // The first save on an empty record builds all 20 places, with 's' only at quest 5.
        Util.ClearSave(2, 3, 5, false, c);
        assertEquals("____s_______________", c.getSharedPreferences(Util.KEY_PREFERENCES, 0).getString("02_03", ""));
        assertTrue(Util.CheckClear(2, 3, 5, false, c));
    }
}
