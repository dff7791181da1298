/*
 * Plays Beginner pack 1, quest 1 on a board opened before each test, with the local test server
 * running. Q is the puzzle and A its answer, both 81-character strings, and in Q a '.' is an empty
 * cell. The tests read each cell's label colour and its 3×3 grid of note labels. They also read
 * the autosave, which lives in the "prefsutil" preferences under the quest's continue key and is
 * decoded with Gson into ContinueData. Button presses first wait for the running autosave to
 * finish, since the game's buttons ignore taps during it, and saves are awaited before they are
 * read back.
 */
package jp.co.dravorio.NPK;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Paint;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import java.time.Duration;

import jp.co.dravorio.NPK.activity.MainActivity;
import jp.co.dravorio.NPK.util.ContinueData;
import jp.co.dravorio.NPK.util.Util;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Job 3: playing Beginner pack 1, quest 1 — entering numbers, notes, check, undo, start over; the solved rule. */
@RunWith(RobolectricTestRunner.class)
public class PlayTest {
    static final String Q = Util.GetQuestData(1, 1, 1, true), A = Util.GetQuestData(1, 1, 1, false);
    /**
     * Opaque ARGB colours: green for an entered digit, red for a conflicting or wrong one, dark
     * gray for a given.
     */
    static final int INPUT = 0xFF008000, WRONG = 0xFFD34646, GIVEN = 0xFF333333;

    MainActivity a;
    ViewGroup board;

    @Before public void open() {
        AppHost.startServer();
        a = AppHost.launchTop();
        board = AppHost.openGame(a, 0, 0, 0);
    }
    @After public void stop() { AppHost.server.stop(); }

    /** Presses a key or game button once the autosave thread of the last move is done (its buttons ignore taps while it runs). */
    private void press(int id) {
        AppHost.idleUntil(() -> !AppHost.saving(a));
        AppHost.press(AppHost.current(a), id);
    }

    /**
     * Selects the cell first, then presses the key for the digit, where KEYS[0] is the key for 1.
     */
    private void enter(int cell, int digit) { AppHost.cell(board, cell); press(AppHost.KEYS[digit - 1]); }
    private TextView label(int i) { return board.getChildAt(i).findViewById(R.id.text_label); }
    private String shown(int i) { return label(i).getText().toString(); }
    private String dialog() { return ((TextView) AppHost.current(a).findViewById(R.id.dialog).findViewById(R.id.dialog_msg)).getText().toString(); }
    private void ok(int button) { AppHost.press(AppHost.current(a).findViewById(R.id.dialog), button); }

    /** The notes a cell shows, in slot order ("" when none). */
    private String memo(int i) {
        ViewGroup m = board.getChildAt(i).findViewById(R.id.memoview);
        StringBuilder s = new StringBuilder();
        for (int r = 0; r < 3; r++)
            for (int c = 0; c < 3; c++) s.append(((TextView) ((ViewGroup) m.getChildAt(r)).getChildAt(c)).getText());
        return s.toString();
    }

    /** Digits no peer of cell i holds on board b. */
    static String candidates(String b, int i) {
        // Peers are found by index. For cell 40 that is row 40/9 = 4, column 40%9 = 4, band 40/27
        // = 1 and stack 40%9/3 = 1, so cell 30 (band 1, stack 1) counts as a peer. A digit is kept
        // only when no peer holds it, and the cell itself is '.' in Q.
        StringBuilder s = new StringBuilder();
        for (char d = '1'; d <= '9'; d++) {
            boolean free = true;
            for (int j = 0; j < 81; j++)
                if ((j / 9 == i / 9 || j % 9 == i % 9 || (j / 27 == i / 27 && j % 9 / 3 == i % 9 / 3)) && b.charAt(j) == d) free = false;
            if (free) s.append(d);
        }
        return s.toString();
    }

    private ContinueData saved() {
        // Returns null while no continue save exists, which is what the start-over test expects
        // after a reset.
        String s = a.getSharedPreferences("prefsutil", 0).getString(Util.GetQuestKey(1, 1, 1, false, Util.SAVE_CONTINUE), null);
        return s == null ? null : new Gson().fromJson(s, ContinueData.class);
    }

    /** On a phone screen a cell's note digits fit their slots: the empty labels size their font on the first layout. */
    @Test
    @Config(qualifiers = "w360dp-h720dp-port-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void noteDigitsFitTheirSlots() {
        // Cell 1 holds a given, so its note labels are all empty; each one's text size must still
        // yield a line spacing (getFontMetrics with null) smaller than the label's height.
        ViewGroup m = board.getChildAt(1).findViewById(R.id.memoview);
        for (int r = 0; r < 3; r++)
            for (int c = 0; c < 3; c++) {
                TextView t = (TextView) ((ViewGroup) m.getChildAt(r)).getChildAt(c);
                Paint p = new Paint();
                p.setTextSize(t.getTextSize());
                assertTrue(p.getFontMetrics(null) < t.getHeight());
            }
    }

    @Test
    public void numbersCellFirstNumberFirstEraseAndDuplicates() {
        for (int i = 0; i < 81; i++) if (Q.charAt(i) != '.') assertEquals("cell " + i, GIVEN, label(i).getCurrentTextColor());
        enter(0, 4);
        assertEquals("4", shown(0));
        assertEquals(INPUT, label(0).getCurrentTextColor());
        // The autosave runs off the main thread, so the test idles until the saved cells show the
        // 4.
        AppHost.idleUntil(() -> saved() != null && saved().cells.get(0) == 4);

        enter(3, 1);   // row 0 already holds a given 1 in cell 1: both are painted wrong
        assertEquals(WRONG, label(3).getCurrentTextColor());
        assertEquals(WRONG, label(1).getCurrentTextColor());
        assertEquals(INPUT, label(0).getCurrentTextColor());
        press(R.id.delete_button);
        assertEquals("", shown(3));
        // With the conflicting 1 erased, the given 1 in cell 1 goes back to the given colour.
        assertEquals(GIVEN, label(1).getCurrentTextColor());

        AppHost.cell(board, 3);   // deselects: the next key locks its digit
        press(R.id.nb02);
        // With digit 2 locked, each tapped cell is filled with 2 and needs no key press.
        AppHost.cell(board, 11);
        AppHost.cell(board, 25);
        assertEquals("2", shown(11));
        assertEquals("2", shown(25));
        assertEquals("", shown(3));
    }

    @Test
    public void notesDeleteAllAndAutoNotes() {
        AppHost.cell(board, 0);
        press(R.id.memo_button);
        press(R.id.nb04);
        // The saved notes of a cell are nine characters, one slot per digit, so "000400000" is a
        // note 4 in the fourth slot.
        AppHost.idleUntil(() -> saved() != null && "000400000".equals(saved().Memos.get(0)));
        press(R.id.nb09);
        // Pressing 4 again takes that note off, leaving only 9.
        press(R.id.nb04);
        assertEquals(View.VISIBLE, board.getChildAt(0).findViewById(R.id.memoview).getVisibility());
        assertEquals("9", memo(0));
        assertEquals("", shown(0));

        press(R.id.deleteallcandi_button);
        assertEquals("", memo(0));

        press(R.id.candi_button);
        // Auto notes must match the candidates computed from the bare puzzle for every empty cell.
        for (int i = 0; i < 81; i++) if (Q.charAt(i) == '.') assertEquals("cell " + i, candidates(Q, i), memo(i));

        press(R.id.memo_button);   // a number entered takes its digit out of the peers' notes
        enter(0, 4);
        assertEquals("4", shown(0));
        assertEquals(View.INVISIBLE, board.getChildAt(0).findViewById(R.id.memoview).getVisibility());
        // The same board with 4 placed in cell 0, whose peers should now have lost their note 4.
        String b = "4" + Q.substring(1);
        for (int i = 1; i < 81; i++) if (Q.charAt(i) == '.') assertEquals("cell " + i, candidates(b, i), memo(i));
    }

    @Test
    public void checkUndoAndStartOver() {
        enter(0, 4);
        press(R.id.check_button);
        assertEquals("There are no mistakes.", dialog());
        ok(R.id.ok_button);
        assertEquals(View.INVISIBLE, AppHost.current(a).findViewById(R.id.dialog).getVisibility());
        AppHost.idleUntil(() -> saved() != null && saved().cells.get(0) == 4);

        enter(9, 2);   // the answer is 9
        press(R.id.check_button);
        assertEquals("There are 1 mistake(s).", dialog());
        assertEquals(WRONG, label(9).getCurrentTextColor());
        ok(R.id.ok_button);
        // The test waits for the save of cell 9 before undo, so the undo acts on a finished move.
        AppHost.idleUntil(() -> saved().cells.get(9) == 2);

        // Undo takes back only the last entry, cell 9, and leaves cell 0's 4.
        press(R.id.undo_button);
        assertEquals("", shown(9));
        assertEquals("4", shown(0));

        press(R.id.reset_button);
        ok(R.id.yes_button);
        for (int i = 0; i < 81; i++) assertEquals("cell " + i, Q.charAt(i) == '.' ? "" : "" + Q.charAt(i), shown(i));
        android.content.SharedPreferences p = a.getSharedPreferences("prefsutil", 0);
        // Start over clears the current-game key and the continue save, and writes the play record
        // back to per 0.
        assertNull(p.getString(Util.NEW_CURRENT_GAME, null));
        assertNull(saved());
        assertEquals("{\"per\":0,\"best\":0}", p.getString(Util.GetQuestKey(1, 1, 1, false, Util.SAVE_QUESTPLAY), null));
    }

    /** Fills the board number-first with cells 9 and 11 swapped: full but wrong is not solved; used-up keys refuse input. */
    @Test
    public void solvedOnlyWhenEqualToAnswerAndUsedUpKeysDisabled() {
        // Number-first: key d is locked, then every empty cell whose answer is d is tapped. The
        // taps for cells 9 and 11 are swapped, so cell 9 (answer 9) gets a 2 and cell 11 (answer
        // 2) gets a 9.
        for (int d = 1; d <= 9; d++) {
            press(AppHost.KEYS[d - 1]);
            for (int i = 0; i < 81; i++) {
                if (Q.charAt(i) != '.' || A.charAt(i) - '0' != d) continue;
                AppHost.cell(board, i == 9 ? 11 : i == 11 ? 9 : i);
            }
        }
        for (int i = 0; i < 81; i++) assertFalse("cell " + i, shown(i).isEmpty());
        assertEquals("2", shown(9));
        // A second of idling gives any clear screen time to appear; a full but wrong board must
        // leave it hidden.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.INVISIBLE, AppHost.current(a).findViewById(R.id.clearview).getVisibility());
        press(R.id.check_button);
        // The two swapped cells are the only mistakes.
        assertEquals("There are 2 mistake(s).", dialog());
        ok(R.id.ok_button);

        enter(9, 9);   // nine 9s are on the board: key 9 is disabled
        assertEquals("2", shown(9));
        // Cell 9 is still selected, so delete clears its 2. Entering 2 in cell 11 then replaces
        // its 9, leaving eight 9s, and key 9 works again.
        press(R.id.delete_button);
        enter(11, 2);
        enter(9, 9);
        assertEquals("9", shown(9));
        // The board now equals the answer, and after half a second the clear screen shows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(View.VISIBLE, AppHost.current(a).findViewById(R.id.clearview).getVisibility());
        // The test idles until the loading view is hidden again.
        AppHost.idleUntil(() -> AppHost.current(a).findViewById(R.id.loadingView).getVisibility() != View.VISIBLE);
    }
}
