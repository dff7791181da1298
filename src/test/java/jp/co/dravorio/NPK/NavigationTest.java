/*
 * Drives the app in Robolectric from the top screen down to a puzzle board and checks what each
 * list shows on the way, with the local test server started before and stopped after the test.
 * Saved progress is written to shared preferences before any list opens. That lets the pack row,
 * the quest grid's stars and its percentages be checked against known values. The test then opens
 * one quest and compares every cell label with the puzzle string.
 */
package jp.co.dravorio.NPK;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;

import jp.co.dravorio.NPK.activity.MainActivity;
import jp.co.dravorio.NPK.util.Util;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 2: top screen → a difficulty → pack list → a pack → quest list → a quest → the board with its givens. */
@RunWith(RobolectricTestRunner.class)
public class NavigationTest {
    @Before public void server() { AppHost.startServer(); }
    @After public void stop() { AppHost.server.stop(); }


    @Test
    public void topToPackToQuestToBoard() {
        MainActivity a = AppHost.launchTop();
        // One quest of Easy pack 2 was cleared and quest 3 is half done before the lists open.
        a.getSharedPreferences(Util.KEY_PREFERENCES, 0).edit().putString("02_02", "s___________________").commit();
        // A play record with per 40 for quest 3 of this pack should show as "40%" on the third
        // grid item, with no star.
        a.getSharedPreferences("prefsutil", 0).edit()
                .putString(Util.GetQuestKey(2, 2, 3, false, Util.SAVE_QUESTPLAY), "{\"per\":40,\"best\":0}").commit();

        AppHost.press(AppHost.current(a), R.id.diff02);
        ListView packs = AppHost.current(a).findViewById(R.id.pack_listview);
        assertEquals(16, packs.getAdapter().getCount());
        // Building the row straight from the adapter at position 1, the second pack, checks its
        // text without waiting for the list to lay out.
        View row = packs.getAdapter().getView(1, null, packs);
        assertEquals("1 / 20", AppHost.text(row, R.id.clear_count));

        // Position 1 opens the second pack, the one the seeded keys refer to.
        AppHost.item(AppHost.current(a), R.id.pack_listview, 1);
        View quests = AppHost.current(a);
        GridView grid = quests.findViewById(R.id.questlist_view);
        assertEquals(20, grid.getAdapter().getCount());
        assertEquals("Cleared: 1 / 20", AppHost.text(quests, R.id.questlist_clear));
        View first = grid.getAdapter().getView(0, null, grid), third = grid.getAdapter().getView(2, null, grid);
        assertEquals(View.VISIBLE, first.findViewById(R.id.quest_star).getVisibility());
        assertEquals("100%", AppHost.text(first, R.id.percent));
        assertEquals(View.INVISIBLE, third.findViewById(R.id.quest_star).getVisibility());
        assertEquals("40%", AppHost.text(third, R.id.percent));

        // Position 3 is the fourth quest, so the board must match quest data (2, 2, 4), where a
        // '.' is an empty cell with a blank label.
        AppHost.item(quests, R.id.questlist_view, 3);
        ViewGroup board = AppHost.board(a);
        String question = Util.GetQuestData(2, 2, 4, true);
        for (int i = 0; i < 81; i++) {
            String shown = AppHost.text(board.getChildAt(i), R.id.text_label);
            assertEquals("cell " + i, question.charAt(i) == '.' ? "" : "" + question.charAt(i), shown);
        }
        assertTrue(AppHost.text(AppHost.current(a), R.id.quest_label).contains("4"));
    }
}
