/*
 * Checks that leaving a puzzle saves it and that Continue on the top screen reopens it as it was.
 * One Beginner game gets a digit in cell 0 and a memo 2 in cell 3, then is left through the
 * header's back button. The test reads the saved game back from the "prefsutil" preferences,
 * raises its play time and writes it back. Continue must then show the digit, the memo, the quest
 * label and a timer counting on from the stored time. A local server is started before each test
 * and stopped after it.
 */
package jp.co.dravorio.NPK;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.google.gson.Gson;

import jp.co.dravorio.NPK.activity.MainActivity;
import jp.co.dravorio.NPK.util.ContinueData;
import jp.co.dravorio.NPK.util.Util;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 7: leaving a game saves it; Continue on the top screen reopens it as it was. */
@RunWith(RobolectricTestRunner.class)
public class ContinueTest {
    @Before public void server() { AppHost.startServer(); }
    @After public void stop() { AppHost.server.stop(); }


    /** The game timer in seconds ("mm : ss"). */
    private static int timer(View game) {
        // The label is minutes and seconds joined by " : ", so "12 : 34" gives 12 * 60 + 34 = 754
        // seconds.
        String[] t = AppHost.text(game, R.id.timer_label).split(" : ");
        return Integer.parseInt(t[0]) * 60 + Integer.parseInt(t[1]);
    }

    /**
     * Joins the texts of the cell's 3 x 3 memo grid row by row, so a cell whose only memo is 2
     * reads "2".
     */
    private static String memo(ViewGroup board, int i) {
        ViewGroup m = board.getChildAt(i).findViewById(R.id.memoview);
        StringBuilder s = new StringBuilder();
        for (int r = 0; r < 3; r++)
            for (int c = 0; c < 3; c++) s.append(((TextView) ((ViewGroup) m.getChildAt(r)).getChildAt(c)).getText());
        return s.toString();
    }

    @Test
    public void leaveSavesAndContinueRestores() {
        MainActivity a = AppHost.launchTop();
        View top = AppHost.current(a);
        AppHost.press(top, R.id.conti);   // no saved game: nothing happens
        assertSame(top, AppHost.current(a));

        ViewGroup board = AppHost.openGame(a, 0, 0, 0);
        View game = AppHost.current(a);
        // Selects cell 0 and enters 4, then selects cell 3 and waits for that move's autosave
        // before switching to memo mode and entering 2.
        AppHost.cell(board, 0);
        AppHost.press(game, R.id.nb04);
        AppHost.cell(board, 3);
        AppHost.idleUntil(() -> !AppHost.saving(a));
        AppHost.press(game, R.id.memo_button);
        AppHost.press(game, R.id.nb02);
        AppHost.idleUntil(() -> timer(game) >= 1 && !AppHost.saving(a));   // back is refused while the move's autosave runs

        AppHost.press(game.findViewById(R.id.game_header), R.id.back);
        AppHost.idleUntil(() -> AppHost.current(a).findViewById(R.id.questlist_view) != null);
        GridView grid = AppHost.current(a).findViewById(R.id.questlist_view);
        // One filled cell of 35 blanks is 1 / 35, about 2.9 percent, and the row shows "2%".
        assertEquals("2%", AppHost.text(grid.getAdapter().getView(0, null, grid), R.id.percent));   // 1 of 35 blanks
        android.content.SharedPreferences p = a.getSharedPreferences("prefsutil", 0);
        // The pointer to the current game counts difficulty, pack and quest from 1, while openGame
        // took them from 0.
        assertEquals("{\"isDaily\":false,\"diff\":1,\"pack\":1,\"number\":1}", p.getString(Util.NEW_CURRENT_GAME, null));
        ContinueData saved = new Gson().fromJson(p.getString(Util.GetQuestKey(1, 1, 1, false, Util.SAVE_CONTINUE), null), ContinueData.class);
        assertEquals(4, (int) saved.cells.get(0));
        // Cell 3's memos are stored as nine characters, with the entered 2 in the second position.
        assertEquals("020000000", saved.Memos.get(3));
        assertTrue(saved.play_time >= 1);
        saved.play_time = 754;   // a long game, so a timer started afresh could not show it
        p.edit().putString(Util.GetQuestKey(1, 1, 1, false, Util.SAVE_CONTINUE), new Gson().toJson(saved)).commit();

        // Two backs lead from the quest list to the top screen, where Continue reads the edited
        // record.
        AppHost.press(AppHost.current(a), R.id.back);
        AppHost.press(AppHost.current(a), R.id.back);
        AppHost.press(AppHost.current(a), R.id.conti);
        board = AppHost.board(a);
        assertEquals("4", AppHost.text(board.getChildAt(0), R.id.text_label));
        assertEquals("2", memo(board, 3));
        assertEquals("Q:1", AppHost.text(AppHost.current(a), R.id.quest_label));
        int t = timer(AppHost.current(a));
        // A timer of at least 754 shows the stored play time was loaded, not restarted from zero;
        // the upper bound leaves room for seconds that pass while idling.
        assertTrue(t >= 754 && t < 800);
    }
}
