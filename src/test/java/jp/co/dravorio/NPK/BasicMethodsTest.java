package jp.co.dravorio.NPK;

import static org.junit.Assert.assertEquals;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;

import jp.co.dravorio.NPK.activity.MainActivity;
import jp.co.dravorio.NPK.util.ContinueData;
import jp.co.dravorio.NPK.util.StUtil;
import jp.co.dravorio.NPK.util.Util;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 5: "Use all basic methods" from the game menu (level 5 and up); bookmark add and return. */
@RunWith(RobolectricTestRunner.class)
public class BasicMethodsTest {
    @Before public void server() { AppHost.startServer(); }
    @After public void stop() { AppHost.server.stop(); }

    private static int filled(ViewGroup board) {
        int n = 0;
        // Only a single digit from 1 to 9 counts; an empty cell or any other text does not.
        for (int i = 0; i < 81; i++) if (HintTest.shown(board, i).matches("[1-9]")) n++;
        return n;
    }

    @Test
    public void allBasicMethodsFillSinglesFromLevelFiveOnly() {
        MainActivity a = AppHost.launchTop();
        // Hard 1-1 (level 4) is solved by singles alone, yet the row leaves it as it is.
        ViewGroup board = AppHost.openGame(a, 3, 0, 0);
        View game = AppHost.current(a);
        int givens = filled(board);
        HintTest.menu(a, R.id.allbasicmethod);
        assertEquals(View.INVISIBLE, game.findViewById(R.id.menuview).getVisibility());
        // The same count means the run put nothing in.
        assertEquals(givens, filled(board));

        // Extreme 1-1 (level 5) has 28 givens; a wrong 7 at cell 0 (answer 1) stops the run before it starts.
        HintTest.home(a);
        board = AppHost.openGame(a, 4, 0, 0);
        AppHost.cell(board, 0);
        HintTest.tap(a, R.id.nb07);
        HintTest.menu(a, R.id.allbasicmethod);
        // 28 givens plus the wrong 7 make 29: the run added nothing.
        assertEquals(29, filled(board));
        // Tapping 7 again on the selected cell takes the wrong entry out, leaving the 28 givens.
        HintTest.tap(a, R.id.nb07);
        // Without it, 18 singles go in without the hint panel, each its answer, until none is left.
        HintTest.menu(a, R.id.allbasicmethod);
        // 28 givens plus 18 singles make 46.
        assertEquals(46, filled(board));
        assertEquals(View.INVISIBLE, AppHost.current(a).findViewById(R.id.hint_view).getVisibility());
        // Quest (5, 1, 1) is the board opened as openGame(a, 4, 0, 0).
        String answer = Util.GetQuestData(5, 1, 1, false);
        for (int i = 0; i < 81; i++) {
            String v = HintTest.shown(board, i);
            // Every filled cell, given or added, must match the answer.
            if (!v.isEmpty()) assertEquals("cell " + i, "" + answer.charAt(i), v);
        }
        HintTest.tap(a, R.id.hint_button);
        HintTest.dialog(a, HintTest.s(StUtil.STRING_GAME_KAIHO_TEXT01) + HintTest.s(StUtil.STRING_GAME_HINT_TEXT01));
    }

    @Test
    public void allBasicMethodsThatSolveThePuzzleLeaveItPlayable() {
        MainActivity a = AppHost.launchTop();
        // A saved Extreme 1-2 with every cell right but the first three open ones, as the app saves it.
        String q = Util.GetQuestData(5, 1, 2, true), answer = Util.GetQuestData(5, 1, 2, false);
        ContinueData save = new ContinueData().init();
        // Because of &&, n counts only open cells; the first three are saved as 0, meaning empty.
        // The rest hold the answer digit, char minus '0'.
        for (int i = 0, n = 0; i < 81; i++) save.cells.add(q.charAt(i) == '.' && n++ < 3 ? 0 : answer.charAt(i) - '0');
        // One empty memo for each of the 81 cells.
        save.Memos = new ArrayList<>(Collections.nCopies(81, ""));
        a.getSharedPreferences("prefsutil", 0).edit()
                .putString(Util.GetQuestKey(5, 1, 2, false, Util.SAVE_QUESTPLAY), "{\"per\":90,\"best\":0}")
                .putString(Util.GetQuestKey(5, 1, 2, false, Util.SAVE_CONTINUE), new Gson().toJson(save)).commit();
        // openGame(a, 4, 0, 1) opens quest (5, 1, 2), the one saved above.
        ViewGroup board = AppHost.openGame(a, 4, 0, 1);
        View clear = AppHost.current(a).findViewById(R.id.clearview);
        HintTest.menu(a, R.id.allbasicmethod);
        assertEquals(81, filled(board));
        // The clear screen comes 500 ms after the last entry; one second covers it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.VISIBLE, clear.getVisibility());
        // Starting over from the clear screen gives a board that takes numbers again.
        AppHost.idleUntil(() -> { HintTest.click(clear, R.id.bt04); return clear.getVisibility() != View.VISIBLE; });
        // Starting over restores the question, so its first open cell is empty again and takes any
        // digit.
        int open = q.indexOf('.');
        AppHost.cell(board, open);
        HintTest.tap(a, R.id.nb01);
        assertEquals("1", HintTest.shown(board, open));
    }

    @Test
    public void bookmarkAddAndReturn() {
        MainActivity a = AppHost.launchTop();
        ViewGroup board = AppHost.openGame(a, 0, 0, 0);
        // Beginner 1-1: 4 at cell 0, bookmark, then 2 at cell 3; returning takes the 2 back out.
        AppHost.cell(board, 0);
        HintTest.tap(a, R.id.nb04);
        HintTest.menu(a, R.id.bookmark_add);
        HintTest.dialog(a, HintTest.s(StUtil.STRING_BOOKMARK_TEXT));
        AppHost.cell(board, 3);
        HintTest.tap(a, R.id.nb02);
        HintTest.menu(a, R.id.bookmark_back);
        assertEquals("4", HintTest.shown(board, 0));
        assertEquals("", HintTest.shown(board, 3));
        // The return uses the bookmark up: a later move stays through another return.
        AppHost.cell(board, 3);
        HintTest.tap(a, R.id.nb02);
        // The bookmark was used by the first return, so this one changes nothing.
        HintTest.menu(a, R.id.bookmark_back);
        assertEquals("2", HintTest.shown(board, 3));
        assertEquals("4", HintTest.shown(board, 0));
    }
}
