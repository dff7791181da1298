package jp.co.dravorio.NPK;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static jp.co.dravorio.NPK.util.StUtil.*;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;

import jp.co.dravorio.NPK.activity.MainActivity;
import jp.co.dravorio.NPK.custom.GamePlayView;
import jp.co.dravorio.NPK.util.ContinueData;
import jp.co.dravorio.NPK.util.Util;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 4: the hint panel, its pages, applying and closing it, the solving-method page; then the techniques hints find. */
@RunWith(RobolectricTestRunner.class)
public class HintTest {
    @Before public void server() { AppHost.startServer(); }
    @After public void stop() { AppHost.server.stop(); }

    // Technique codes: full house, hidden single, naked single (notes / blank board), locked candidates, naked pairs,
    // hidden pairs, naked triples, hidden triples, X-Wing; the first page each hint shows and its solving-method title.
    private static final String CODES = "fhnNLPHTRX";
    /**
     * Indexed in step with CODES (k = CODES.indexOf(code)), as is NAME, so all three must keep the
     * same length and order. Code "L" is index 4 and gives the locked-candidates page and title.
     */
    private static final int[] FIRST = {STRING_GAME_KAIHO_FULL_HOUSE01, STRING_GAME_KAIHO_HIDDEN_SINGLE01,
            STRING_GAME_KAIHO_NAKED_SINGLE01, STRING_GAME_KAIHO_NAKED_SINGLE02, STRING_GAME_KAIHO_LOCKED_CANDIDATES01,
            STRING_GAME_KAIHO_TECH_NAKED_PAIRS01, STRING_GAME_KAIHO_HIDDEN_PAIRS01, STRING_GAME_KAIHO_NAKED_TRIPLES01,
            STRING_GAME_KAIHO_HIDDEN_TRIPLES01, STRING_GAME_KAIHO_X_WING01};
    private static final int[] NAME = {STRING_FULL_HOUSE, STRING_HIDDEN_SINGLE, STRING_NAKED_SINGLE, STRING_NAKED_SINGLE,
            STRING_LOCKED_CANDIDATES, STRING_NAKED_PAIRS, STRING_HIDDEN_PAIRS, STRING_NAKED_TRIPLES, STRING_HIDDEN_TRIPLES,
            STRING_X_WING};
    /**
     * Indexed by "brc".indexOf(unit letter) in step(), so this order must match the letters b, r
     * and c used in specs.
     */
    private static final int[] UNIT = {STRING_GAME_KAIHO_BROCK, STRING_GAME_KAIHO_GYOU, STRING_GAME_KAIHO_RETU};

    static String s(int id) { return getLocalizeText(id); }
    static void click(View v, int id) { v.findViewById(id).performClick(); AppHost.idle(); }

    /** What cell i shows: its digit, or its notes in brackets when it has them. */
    static String shown(ViewGroup board, int i) {
        View c = board.getChildAt(i);
        ViewGroup memo = c.findViewById(R.id.memoview);
        // A cell with hidden notes shows its label text: a digit, or "" when empty.
        if (memo.getVisibility() != View.VISIBLE) return AppHost.text(c, R.id.text_label);
        StringBuilder b = new StringBuilder("(");
        // Reads the 3×3 note slots row by row. Empty slots add nothing, so a cell noting 2, 8 and
        // 9 reads "(289)".
        for (int r = 0; r < 3; r++)
            for (int k = 0; k < 3; k++) b.append(((TextView) ((ViewGroup) memo.getChildAt(r)).getChildAt(k)).getText());
        return b.append(")").toString();
    }

    /** Presses the game's button (hint, auto notes, a number) once the last move's autosave is done. */
    static void tap(MainActivity a, int id) {
        AppHost.idleUntil(() -> !AppHost.saving(a));
        AppHost.press(AppHost.current(a), id);
    }

    /** Opens the game menu and taps one of its rows. */
    static void menu(MainActivity a, int row) {
        AppHost.idleUntil(() -> !AppHost.saving(a));
        View game = AppHost.current(a);
        AppHost.press(game.findViewById(R.id.game_header), R.id.menu);
        assertEquals(View.VISIBLE, game.findViewById(R.id.menuview).getVisibility());
        click(game.findViewById(row), R.id.list_button);
    }

    /** The game's dialog shows msg; OK closes it. */
    static void dialog(MainActivity a, String msg) {
        View d = AppHost.current(a).findViewById(R.id.dialog);
        assertEquals(View.VISIBLE, d.getVisibility());
        assertEquals(msg, AppHost.text(d, R.id.dialog_msg));
        click(d, R.id.ok_button);
        assertEquals(View.INVISIBLE, d.getVisibility());
    }

    /** Back through the game, quest list and pack list to the top screen. */
    static void home(MainActivity a) {
        // Only the top screen has diff01. After each back, wait for the view to change so one
        // screen is never backed out of twice.
        while (AppHost.current(a).findViewById(R.id.diff01) == null) {
            View v = AppHost.current(a);
            // Buttons on the game screen ignore taps while the autosave of the last move runs.
            if (v instanceof GamePlayView) AppHost.idleUntil(() -> !AppHost.saving(a));
            AppHost.press(v, R.id.back);
            AppHost.idleUntil(() -> AppHost.current(a) != v);
        }
    }

    /**
     * One hint "code unit cell after": its first page names the technique (and unit b/r/c), the solving method opens
     * that technique's page, and paging to the end applies it, so the cell shows `after` (a digit or its notes).
     */
    static void step(MainActivity a, String spec) {
        String[] p = spec.split(" ");
        View game = AppHost.current(a), hint = game.findViewById(R.id.hint_view);
        ViewGroup board = game.findViewById(R.id.board), modal = a.findViewById(R.id.modal_view);
        // Spec "L b 6 (356)" gives k = 4, the block unit, cell 6, and after "(356)". An unknown
        // code makes k = -1 and the array lookup throws.
        int k = CODES.indexOf(p[0]), cell = Integer.parseInt(p[2]);
        tap(a, R.id.hint_button);
        String first = s(FIRST[k]);
        // "-" means the first page has no unit to fill into its %s.
        if (!p[1].equals("-")) first = first.replace("%s", s(UNIT["brc".indexOf(p[1])]));
        // The spec is the assertion message, so a failure names the hint in the sequence that
        // broke.
        assertEquals(spec, first, AppHost.text(hint, R.id.msg_label));
        click(hint, R.id.tech_button);
        assertEquals(spec, s(NAME[k]), AppHost.text(modal, R.id.header_title));
        click(modal, R.id.back);
        // The cell is read before any paging, because only the last page applies the hint.
        String before = shown(board, cell), label = AppHost.text(hint, R.id.current_label);
        // "1 / 4" gives 4: indexOf('/') + 2 skips "/ ". Next is clicked three times, ending on the
        // last page.
        for (int i = 1; i < Integer.parseInt(label.substring(label.indexOf('/') + 2)); i++) click(hint, R.id.next_button);
        // This makes sure the cell really changed, not that it already showed `after`.
        assertNotEquals(spec, p[3], before);
        assertEquals(spec, p[3], shown(board, cell));
        click(hint, R.id.close_button);
    }

    @Test
    public void hintPagesApplyOnLastPageSolvingMethodAndClose() {
        MainActivity a = AppHost.launchTop();
        ViewGroup board = AppHost.openGame(a, 0, 0, 0);
        View game = AppHost.current(a), hint = game.findViewById(R.id.hint_view);
        // Beginner 1-1: block 5 has one empty cell left (index 50, answer 9), a Full House.
        AppHost.press(game, R.id.hint_button);
        assertEquals(View.VISIBLE, hint.getVisibility());
        // The hint button stays hidden while the panel is open.
        assertEquals(View.INVISIBLE, game.findViewById(R.id.hint_button).getVisibility());
        assertEquals("1 / 3", AppHost.text(hint, R.id.current_label));
        assertEquals(s(STRING_GAME_KAIHO_FULL_HOUSE01), AppHost.text(hint, R.id.msg_label));
        click(hint, R.id.next_button);
        assertEquals("2 / 3", AppHost.text(hint, R.id.current_label));
        assertEquals(s(STRING_GAME_KAIHO_FULL_HOUSE02), AppHost.text(hint, R.id.msg_label));
        // The second of three pages still leaves the cell empty.
        assertEquals("", shown(board, 50));
        click(hint, R.id.next_button);
        assertEquals("3 / 3", AppHost.text(hint, R.id.current_label));
        assertEquals(s(STRING_GAME_HINT_TEXT02), AppHost.text(hint, R.id.msg_label));
        assertEquals("9", shown(board, 50));
        // Leaving the last page takes the answer back; coming back enters it again.
        AppHost.idleUntil(() -> !AppHost.saving(a));
        click(hint, R.id.prev_button);
        assertEquals("2 / 3", AppHost.text(hint, R.id.current_label));
        assertEquals("", shown(board, 50));
        click(hint, R.id.next_button);
        assertEquals("9", shown(board, 50));

        // The solving method opens over the game; its back returns to the open hint.
        click(hint, R.id.tech_button);
        ViewGroup modal = a.findViewById(R.id.modal_view);
        assertEquals(View.VISIBLE, modal.getVisibility());
        assertEquals(View.INVISIBLE, a.findViewById(R.id.base_view).getVisibility());
        assertEquals(s(STRING_FULL_HOUSE), AppHost.text(modal, R.id.header_title));
        click(modal, R.id.back);
        assertEquals(View.INVISIBLE, modal.getVisibility());
        // The game behind the modal is hidden while the solving method shows, and shown again on
        // back.
        assertEquals(View.VISIBLE, a.findViewById(R.id.base_view).getVisibility());
        assertEquals(View.VISIBLE, hint.getVisibility());
        assertEquals("3 / 3", AppHost.text(hint, R.id.current_label));

        click(hint, R.id.close_button);
        assertEquals(View.INVISIBLE, hint.getVisibility());
        assertEquals(View.VISIBLE, game.findViewById(R.id.hint_button).getVisibility());
        assertEquals("9", shown(board, 50));
        AppHost.idleUntil(() -> !AppHost.saving(a));
        // openGame takes zero-based indices (0, 0, 0) while the quest key is one-based (1, 1, 1).
        // Both mean Beginner 1-1.
        String saved = a.getSharedPreferences("prefsutil", 0).getString(Util.GetQuestKey(1, 1, 1, false, Util.SAVE_CONTINUE), "");
        assertEquals(9, (int) new Gson().fromJson(saved, ContinueData.class).cells.get(50));
    }

    @Test
    public void preChecksAndSinglesOnBlankAndNotedBoards() {
        MainActivity a = AppHost.launchTop();
        ViewGroup board = AppHost.openGame(a, 0, 0, 2);
        View game = AppHost.current(a), hint = game.findViewById(R.id.hint_view);
        // Beginner 1-3, cell 3 (answer 7): a 3 repeats the given 3 of row 1; a 5 breaks no rule but is wrong.
        AppHost.cell(board, 3);
        tap(a, R.id.nb03);
        tap(a, R.id.hint_button);
        // A digit that repeats a peer's digit is reported before any hint opens.
        dialog(a, s(STRING_COIN_CHECKTEXT07));
        tap(a, R.id.nb05);
        assertEquals("5", shown(board, 3));
        tap(a, R.id.hint_button);
        // A wrong digit that breaks no rule gets its own dialog, and the panel stays closed.
        dialog(a, s(STRING_CHECKTEXT03));
        assertEquals(View.INVISIBLE, hint.getVisibility());
        // Pressing the cell's own digit again erases it.
        tap(a, R.id.nb05);
        assertEquals("", shown(board, 3));

        // Without notes a hidden single (4 in block 1 at cell 19) comes before naked singles; closing
        // before the last page leaves the cell empty.
        tap(a, R.id.hint_button);
        assertEquals("1 / 4", AppHost.text(hint, R.id.current_label));
        assertEquals(s(STRING_GAME_KAIHO_HIDDEN_SINGLE01).replace("%s", s(STRING_GAME_KAIHO_BROCK)),
                AppHost.text(hint, R.id.msg_label));
        click(hint, R.id.next_button);
        // Closing on page 2 of 4 applies nothing.
        click(hint, R.id.close_button);
        assertEquals("", shown(board, 19));
        // With notes, a naked single comes first: 9 at cell 7, which also leaves the notes of cell 34.
        tap(a, R.id.candi_button);
        assertEquals("(289)", shown(board, 34));
        step(a, "n - 7 9");
        assertEquals("(28)", shown(board, 34));

        // Extreme Plus 13-20 has no hidden single on a blank board, so the naked single (2 at cell 34) shows, from its
        // second page.
        home(a);
        // Zero-based: difficulty 5, pack 12, quest 19 is "Extreme Plus 13-20".
        AppHost.openGame(a, 5, 12, 19);
        step(a, "N - 34 2");
    }

    @Test
    public void techniquesFoundWhenSinglesRunOut() {
        MainActivity a = AppHost.launchTop();
        ViewGroup board = AppHost.openGame(a, 5, 11, 19);
        // Extreme Plus 12-20: once all basic methods stop, a hint finds no single, says so and fills in every candidate.
        menu(a, R.id.allbasicmethod);
        tap(a, R.id.hint_button);
        // The two texts are shown joined in one dialog, which also fills every candidate in as
        // notes.
        dialog(a, s(STRING_GAME_KAIHO_TEXT01) + s(STRING_GAME_HINT_TEXT01));
        assertEquals("(2356)", shown(board, 6));
        // Then each hint in turn, down to where no technique the app knows applies.
        for (String st : new String[] {"L b 6 (356)", "L r 24 (369)", "P - 55 (19)", "H - 62 (19)", "T - 80 (139)",
                "L b 78 (2359)", "X - 0 (28)", "h c 17 5", "f - 15 2"}) step(a, st);
        tap(a, R.id.hint_button);
        // With no known technique left, the hint gives this dialog instead of opening a panel.
        dialog(a, s(STRING_GAME_KAIHO_TEXT04));

        // Extreme 1-19: a hidden triple (4, 5, 8) in row 6 takes 2 and 9 from cell 47.
        home(a);
        AppHost.openGame(a, 4, 0, 18);
        menu(a, R.id.allbasicmethod);
        tap(a, R.id.hint_button);
        dialog(a, s(STRING_GAME_KAIHO_TEXT01) + s(STRING_GAME_HINT_TEXT01));
        step(a, "R - 47 (48)");
    }

    @Test
    public void lockedCandidateLineDownDrawsOnlyOnTheBoard() {
        MainActivity a = AppHost.launchTop();
        AppHost.openGame(a, 5, 0, 6);
        // Extreme Plus 1-7: the 4 locked in column 8 of block 3 (cell 16 above) goes from cell 34; the line down
        // from cell 16 starts at its memo slot, and no piece of it lies at the layer's origin (cell 0, unused here).
        menu(a, R.id.allbasicmethod);
        tap(a, R.id.hint_button);
        dialog(a, s(STRING_GAME_KAIHO_TEXT01) + s(STRING_GAME_HINT_TEXT01));
        View game = AppHost.current(a), hint = game.findViewById(R.id.hint_view);
        ViewGroup layer = game.findViewById(R.id.hintlayer);
        tap(a, R.id.hint_button);
        assertEquals(s(STRING_GAME_KAIHO_LOCKED_CANDIDATES01).replace("%s", s(STRING_GAME_KAIHO_BROCK)), AppHost.text(hint, R.id.msg_label));
        // Every page, the last one included, is checked before the loop stops on "N / N".
        while (true) {
            for (int i = 0; i < layer.getChildCount(); i++)
                assertFalse(layer.getChildAt(i).getTranslationX() == 0 && layer.getChildAt(i).getTranslationY() == 0);
            String label = AppHost.text(hint, R.id.current_label);
            // True only on the last page: the label starts with its own total.
            if (label.startsWith(label.substring(label.indexOf('/') + 2))) break;
            click(hint, R.id.next_button);
        }
        assertEquals("(8)", shown((ViewGroup) game.findViewById(R.id.board), 34));
    }
}
