/*
 * Walks the app under Robolectric through the how-to pages, the technique list with each
 * technique's own pages, and the settings screen, checking titles, texts and which arrows show on
 * each page. The settings test turns every toggle off from the top screen and checks the saved
 * values and the background colour on screens created afterwards. It then opens a board to see the
 * off state, turns the toggles back on from the in-game menu, and checks that the reloaded board
 * changes. The game server is started before each test and stopped after it.
 */
package jp.co.dravorio.NPK;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.SoundPool;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.Field;

import jp.co.dravorio.NPK.activity.MainActivity;
import jp.co.dravorio.NPK.util.HowToUtil;
import jp.co.dravorio.NPK.util.TechUtil;
import jp.co.dravorio.NPK.util.Util;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSoundPool;

/** Jobs 11 and 12: how-to pages, the technique list and its pages; each setting taking effect. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    @Before public void server() { AppHost.startServer(); }
    @After public void stop() { AppHost.server.stop(); }

    private static int vis(View v, int id) { return v.findViewById(id).getVisibility(); }
    /**
     * Casts to ColorDrawable, so it only works on views whose background was set as a plain
     * colour.
     */
    private static int bg(View v) { return ((ColorDrawable) v.getBackground()).getColor(); }
    private static boolean isTop(MainActivity a) { return AppHost.current(a).findViewById(R.id.diff01) != null; }

    /** Clicks the inner button (list_button of a ListButton, color_button of a ColorButton) of view id. */
    private static void tap(View v, int id, int inner) {
        // The outer id names the compound row or swatch, and only its inner button has the click
        // handler; AppHost.idle runs before returning, so callers check the screen after the
        // click's effects.
        v.findViewById(id).findViewById(inner).performClick();
        AppHost.idle();
    }

    @Test
    public void howToPagesAndEveryTechniquesPages() {
        MainActivity a = AppHost.launchTop();
        AppHost.press(AppHost.current(a), R.id.howto);
        View h = AppHost.current(a);
        String[] titles = HowToUtil.getHowtoTitle(), descs = HowToUtil.getHowtoDesc();
        int pages = HowToUtil.getHowtoImgPath().length;
        // Four pages means the loop checks a first page, middle pages and a last page.
        assertEquals(4, pages);
        for (int p = 0; p < pages; p++) {
            // Next is pressed before every page but the first, so page p is on screen when its
            // texts are checked.
            if (p > 0) AppHost.press(h, R.id.howto_next);
            assertEquals(titles[p], AppHost.text(h, R.id.howto_title));
            assertEquals(descs[p], AppHost.text(h, R.id.howto_desc));
            assertEquals(p == 0 ? View.INVISIBLE : View.VISIBLE, vis(h, R.id.howto_prev));
            assertEquals(p == pages - 1 ? View.INVISIBLE : View.VISIBLE, vis(h, R.id.howto_next));
        }
        // From the last page (index 3), prev goes back to index pages - 2, which is 2.
        AppHost.press(h, R.id.howto_prev);
        assertEquals(titles[pages - 2], AppHost.text(h, R.id.howto_title));
        AppHost.press(h, R.id.back);
        assertTrue(isTop(a));

        // Technique list: nine rows, each opening its own pages; back returns to the list, then to the top.
        AppHost.press(AppHost.current(a), R.id.techlist);
        // Row order matches the technique index t that TechUtil uses for names, images and
        // descriptions.
        int[] rows = {R.id.tech01, R.id.tech02, R.id.tech03, R.id.tech04, R.id.tech05, R.id.tech06, R.id.tech07, R.id.tech08, R.id.tech09};
        for (int t = 0; t < rows.length; t++) {
            View list = AppHost.current(a);
            assertEquals(TechUtil.GetTechName(t), AppHost.text(list.findViewById(rows[t]), R.id.list_title_label));
            tap(list, rows[t], R.id.list_button);
            View tv = AppHost.current(a);
            assertEquals(TechUtil.GetTechName(t), AppHost.text(tv, R.id.header_title));
            // The number of pages for a technique is the length of its image array.
            int n = TechUtil.g_expImage[t].length;
            for (int p = 0; p < n; p++) {
                if (p > 0) AppHost.press(tv, R.id.tech_next);
                assertEquals("tech " + t + " page " + p, TechUtil.GetTechDescString(t, p), AppHost.text(tv, R.id.tech_desc));
                assertEquals(p == 0 ? View.INVISIBLE : View.VISIBLE, vis(tv, R.id.tech_prev));
            }
            // After the loop the last page is showing, so next must be hidden.
            assertEquals(View.INVISIBLE, vis(tv, R.id.tech_next));
            AppHost.press(tv, R.id.back);
            // Back returns to the list, recognised by its tech09 row.
            assertNotNull(AppHost.current(a).findViewById(R.id.tech09));
        }
        AppHost.press(AppHost.current(a), R.id.back);
        assertTrue(isTop(a));
    }

    @Test
    public void settingsTakeEffectWhereTheyApply() throws Exception {
        MainActivity a = AppHost.launchTop();
        SharedPreferences p = a.getSharedPreferences(Util.KEY_PREFERENCES, 0);
        // Index 3 is the fourth colour, which is the swatch setting_color04; its index is what
        // gets saved.
        int swatch = Util.GetBGColors().get(3);

        // Settings from the top screen: a swatch recolours the screen and saves its index; the toggles save 2 (off).
        AppHost.press(AppHost.current(a), R.id.setting);
        View s = AppHost.current(a);
        assertEquals(View.INVISIBLE, vis(s, R.id.setting_colorview));
        tap(s, R.id.setting_list01_b, R.id.list_button);
        assertEquals(View.VISIBLE, vis(s, R.id.setting_colorview));
        tap(s, R.id.setting_color04, R.id.color_button);
        assertEquals(3, p.getInt(Util.KEY_SETTING_BACKGROUND_COLOR, -1));
        assertEquals(swatch, bg(s));
        assertEquals(View.INVISIBLE, vis(s, R.id.setting_colorview));
        // Each toggle starts on, so one tap turns it off and saves 2.
        int[] toggles = {R.id.setting_list02, R.id.setting_list03, R.id.setting_list04, R.id.setting_list05};
        for (int id : toggles) tap(s, id, R.id.list_button);
        assertEquals(2, p.getInt(Util.KEY_SETTING_SE, 0));
        assertEquals(2, p.getInt(Util.KEY_SETTING_SELECT_NUMBER, 0));
        assertEquals(2, p.getInt(Util.KEY_SETTING_AREA_EMPHASIS, 0));
        assertEquals(2, p.getInt(Util.KEY_SETTING_NUMBER_KEY_POSITION, 0));
        assertTrue(AppHost.text(s.findViewById(R.id.setting_list02), R.id.list_title_label).endsWith("OFF"));
        AppHost.press(s, R.id.back);
        assertTrue(isTop(a));
        assertEquals(swatch, bg(AppHost.current(a)));  // screens created later read the colour

        // A board built with everything off: calculator keys, no highlights, no sound.
        Field f = MainActivity.class.getDeclaredField("soundPool");
        f.setAccessible(true);
        ShadowSoundPool sound = shadowOf((SoundPool) f.get(a));
        ViewGroup board = AppHost.openGame(a, 0, 0, 0);
        View game = AppHost.current(a);
        assertEquals(swatch, bg(game));
        // The quest string is read as cells in row-major order, 9 per row.
        String q = Util.GetQuestData(1, 1, 1, true);
        int given = 0, empty = q.indexOf('.');
        while (q.charAt(given) == '.') given++;
        // same is the next cell holding the digit of the first given cell. row is the first cell
        // of the empty cell's row, moved one to the right when the empty cell is in column 0, so
        // it is never the empty cell itself: for empty 13, 13/9*9 = 9; for empty 0 it is 1.
        int same = q.indexOf(q.charAt(given), given + 1), row = empty / 9 * 9 + (empty % 9 == 0 ? 1 : 0);
        // With the key-position setting off the keys run in calculator order, so nb01 shows 7 and
        // nb07 shows 1.
        assertEquals("7", AppHost.text(game.findViewById(R.id.nb01), R.id.number));
        assertEquals("1", AppHost.text(game.findViewById(R.id.nb07), R.id.number));
        // The colours seen with highlights off are kept so the turned-on colours can be shown to
        // differ from them.
        AppHost.cell(board, given);
        int plain = bg(board.getChildAt(same).findViewById(R.id.text_label));
        AppHost.cell(board, empty);
        int rowPlain = bg(board.getChildAt(row).findViewById(R.id.text_label));
        assertTrue(sound.getResourcePlaybacks(R.raw.pi).isEmpty());

        // Turned back on from the game's settings (menu row 9), the board reloads with them.
        AppHost.press(game, R.id.menu);
        // This menu row opens the settings inside modal_view rather than as a new screen.
        tap(game, R.id.go_restore_button, R.id.list_button);
        ViewGroup modal = a.findViewById(R.id.modal_view);
        AppHost.idleUntil(() -> modal.getVisibility() == View.VISIBLE && modal.getChildCount() > 0);
        // Tapping each toggle again turns it back on, saved as 1.
        for (int id : toggles) tap(modal, id, R.id.list_button);
        assertEquals(1, p.getInt(Util.KEY_SETTING_SE, 0));
        AppHost.press(modal, R.id.back);
        // Closing the modal reloads the board, so the checks wait until its loading view is
        // hidden.
        AppHost.idleUntil(() -> game.findViewById(R.id.loadingView).getVisibility() != View.VISIBLE);
        assertEquals(View.INVISIBLE, modal.getVisibility());
        assertEquals("1", AppHost.text(game.findViewById(R.id.nb01), R.id.number));
        AppHost.cell(board, given);
        // With highlights on, selecting a given cell paints the other cells holding the same digit
        // yellow.
        assertEquals(Color.argb(255, 236, 217, 19), bg(board.getChildAt(same).findViewById(R.id.text_label)));
        assertNotEquals(plain, Color.argb(255, 236, 217, 19));
        AppHost.cell(board, empty);
        // With highlights on, selecting the empty cell paints the other cells of its row green.
        assertEquals(Color.argb(255, 203, 240, 184), bg(board.getChildAt(row).findViewById(R.id.text_label)));
        assertNotEquals(rowPlain, Color.argb(255, 203, 240, 184));
        assertTrue(sound.wasResourcePlayed(R.raw.pi));
    }
}
