package jp.co.dravorio.NPK;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.TimeZone;

import jp.co.dravorio.NPK.activity.MainActivity;
import jp.co.dravorio.NPK.quest.DailyChallenge;
import jp.co.dravorio.NPK.util.Util;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

/** Job 9: the daily challenge calendar, its month paging, a day's puzzle and its clear mark. */
@RunWith(RobolectricTestRunner.class)
public class DailyTest {
    /**
     * setDefault changes the zone for the whole JVM, so the original zone is kept here to be
     * restored after each test.
     */
    private final TimeZone zone = TimeZone.getDefault();

    // The app counts days in whole 24-hour spans from 2020/02/01, so a zone without daylight saving keeps its days whole.
    @Before public void server() { TimeZone.setDefault(TimeZone.getTimeZone("UTC")); AppHost.startServer(); }
    @After public void stop() { AppHost.server.stop(); TimeZone.setDefault(zone); }

    private static final LocalDate START = LocalDate.of(2020, 2, 1);


    /** Opens the calendar from the top screen and waits for its 42 day cells. */
    private static View calendar(MainActivity a) {
        AppHost.press(AppHost.current(a), R.id.daily);
        // 42 cells is 6 weeks of 7 days; waiting for all of them means the month is fully laid
        // out.
        AppHost.idleUntil(() -> ((ViewGroup) AppHost.current(a).findViewById(R.id.dailylist_view)).getChildCount() == 42);
        return AppHost.current(a);
    }

    /** The cell of day d in its month's grid (weeks start on Sunday). */
    private static View cell(View cal, LocalDate d) {
        // getDayOfWeek runs from Monday = 1 to Sunday = 7, and % 7 turns Sunday into 0. A month
        // that starts on Wednesday has 3 leading cells, so day d sits at index 3 + d - 1.
        int lead = d.withDayOfMonth(1).getDayOfWeek().getValue() % 7;
        return ((ViewGroup) cal.findViewById(R.id.dailylist_view)).getChildAt(lead + d.getDayOfMonth() - 1);
    }

    /**
     * Formats a date the way month_label shows it, for example "2020 / 02".
     */
    private static String month(LocalDate d) { return String.format("%d / %02d", d.getYear(), d.getMonthValue()); }

    private static int visibility(View v, int id) { return v.findViewById(id).getVisibility(); }

    /** A finger across the calendar from x0 to x1 (fractions of its width), as its touch listener gets it; x0 == x1 is a tap. */
    private static void drag(View cal, float x0, float x1) {
        // The touch listener is called directly, and x is scaled by the calendar's current width.
        View.OnTouchListener l = shadowOf(cal).getOnTouchListener();
        long t = SystemClock.uptimeMillis();
        int w = cal.getWidth();
        l.onTouch(cal, MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0 * w, 400, 0));
        // A tap is a DOWN and an UP at the same x, with no MOVE between them.
        if (x0 != x1) l.onTouch(cal, MotionEvent.obtain(t, t + 300, MotionEvent.ACTION_MOVE, x1 * w, 400, 0));
        l.onTouch(cal, MotionEvent.obtain(t, t + 310, MotionEvent.ACTION_UP, x1 * w, 400, 0));
        AppHost.idle();
    }

    @Test
    public void calendarPlaysADayAndMarksItCleared() {
        MainActivity a = AppHost.launchTop();
        View cal = calendar(a);
        // day is the first day of the previous month.
        LocalDate today = LocalDate.now(), day = today.minusMonths(1).withDayOfMonth(1);
        assertEquals(month(today), AppHost.text(cal, R.id.month_label));
        assertEquals("" + today.getDayOfMonth(), AppHost.text(cell(cal, today), R.id.day_label));
        assertEquals(View.VISIBLE, visibility(cal, R.id.play_button));  // today is selected and playable

        // The previous month starts with nothing selected; tapping its first day selects it.
        AppHost.press(cal, R.id.daily_prev);
        assertEquals(month(day), AppHost.text(cal, R.id.month_label));
        assertEquals(View.INVISIBLE, visibility(cal, R.id.play_button));
        AppHost.press(cell(cal, day), R.id.button);
        assertEquals(View.VISIBLE, visibility(cal, R.id.play_button));
        assertEquals(View.INVISIBLE, visibility(cell(cal, day), R.id.star));

        // Play opens that day's puzzle: day n of the table counts from 2020/02/01 as day 1.
        AppHost.press(cal, R.id.play_button);
        ViewGroup board = AppHost.board(a);
        // 2020/02/01 is day 1, so 2020/02/03 is n = 3.
        int n = (int) ChronoUnit.DAYS.between(START, day) + 1;
        String question = Util.GetDailyChallengeData(1, n, 0), answer = Util.GetDailyChallengeData(1, n, 1);
        for (int i = 0; i < 81; i++) {
            String shown = AppHost.text(board.getChildAt(i), R.id.text_label);
            assertEquals("cell " + i, question.charAt(i) == '.' ? "" : "" + question.charAt(i), shown);
        }

        // Solving it saves 's' at the day's index of NEW_DAILYDATA_KEY.
        AppHost.solve(a, Integer.parseInt(Util.GetDailyChallengeData(1, n, 2)), 1, n, true);
        String marks = a.getSharedPreferences(Util.KEY_PREFERENCES, 0).getString(Util.NEW_DAILYDATA_KEY, "");
        assertEquals('s', marks.charAt(n - 1));
        // Removing every '_' leaves one character, so only one day is marked.
        assertEquals(1, marks.replace("_", "").length());

        // Back to the calendar: the day shows its star and the month counts one clear.
        AppHost.press(AppHost.current(a), R.id.bt02);
        AppHost.idleUntil(() -> AppHost.current(a).findViewById(R.id.dailylist_view) != null
                && ((ViewGroup) AppHost.current(a).findViewById(R.id.dailylist_view)).getChildCount() == 42);
        cal = AppHost.current(a);
        // The calendar reopens on the current month, so it pages back once more to reach day.
        AppHost.press(cal, R.id.daily_prev);
        assertEquals(View.VISIBLE, visibility(cell(cal, day), R.id.star));
        assertEquals(View.INVISIBLE, visibility(cell(cal, day.plusDays(1)), R.id.star));
        // clear_label ends with ": cleared / days in the month".
        assertTrue(AppHost.text(cal, R.id.clear_label).endsWith(": 1 / " + day.lengthOfMonth()));
    }

    /** A stored day string shorter than the table, as an older table left it, is lengthened at start with its marks kept. */
    @Test
    public void shorterDayStringKeepsItsMarksAtStart() {
        SharedPreferences p = RuntimeEnvironment.getApplication().getSharedPreferences(Util.KEY_PREFERENCES, 0);
        p.edit().putInt(Util.NEW_DAILYDATA_FINISH, 1).putString(Util.NEW_DAILYDATA_KEY, "_ss").commit();
        AppHost.launchTop();
        String marks = p.getString(Util.NEW_DAILYDATA_KEY, "");
        // The table has three entries per day, so its length divided by 3 is the number of days.
        assertEquals(DailyChallenge.DailyChallenge_1.length / 3, marks.length());
        assertEquals("_ss", marks.substring(0, 3));
        assertEquals(2, marks.replace("_", "").length());
    }

    @Test
    public void pagingIsBoundedByTheTableAndOnlyPastDaysPlay() {
        MainActivity a = AppHost.launchTop();
        // Every day of February 2020 cleared: that month shows its emblem with the sparkle.
        StringBuilder marks = new StringBuilder(a.getSharedPreferences(Util.KEY_PREFERENCES, 0).getString(Util.NEW_DAILYDATA_KEY, ""));
        // February 2020 has 29 days, so indices 0 to 28 are marked.
        for (int i = 0; i < 29; i++) marks.setCharAt(i, 's');
        a.getSharedPreferences(Util.KEY_PREFERENCES, 0).edit().putString(Util.NEW_DAILYDATA_KEY, marks.toString()).commit();
        View cal = calendar(a);
        // The emblem stays hidden on the current month even though February is full.
        assertEquals(View.INVISIBLE, visibility(cal, R.id.kirakira));

        // A long leftward drag pages to the next month; a tap after it changes nothing.
        String next = month(LocalDate.now().plusMonths(1));
        // A drag from 90% to 5% of the width is a leftward drag across 85% of the calendar.
        drag(cal, 0.9f, 0.05f);
        assertEquals(next, AppHost.text(cal, R.id.month_label));
        drag(cal, 0.5f, 0.5f);
        assertEquals(next, AppHost.text(cal, R.id.month_label));

        // Next pages into the future up to the table's last month, December 2030; its days do not play.
        while (visibility(cal, R.id.daily_next) == View.VISIBLE) AppHost.press(cal, R.id.daily_next);
        assertEquals("2030 / 12", AppHost.text(cal, R.id.month_label));
        assertEquals(View.INVISIBLE, visibility(cal, R.id.play_button));
        AppHost.press(cell(cal, LocalDate.of(2030, 12, 1)), R.id.button);
        assertEquals(View.INVISIBLE, visibility(cal, R.id.play_button));

        // Prev pages back to the start month, February 2020, whose first day plays.
        // The sparkle animates on every frame; with frames running on an idle looper it would never end, so frames wait for the clock.
        ShadowChoreographer.setPaused(true);
        while (visibility(cal, R.id.daily_prev) == View.VISIBLE) AppHost.press(cal, R.id.daily_prev);
        assertEquals("2020 / 02", AppHost.text(cal, R.id.month_label));
        // This 29 / 29 comes from the marks set above.
        assertTrue(AppHost.text(cal, R.id.clear_label).endsWith(": 29 / 29"));
        assertEquals(View.VISIBLE, visibility(cal, R.id.kirakira));
        assertEquals(View.VISIBLE, visibility(cell(cal, START), R.id.star));
        AppHost.press(cell(cal, START), R.id.button);
        assertEquals(View.VISIBLE, visibility(cal, R.id.play_button));
        // A leading day of January is not part of the month: tapping it changes nothing.
        AppHost.press(((ViewGroup) cal.findViewById(R.id.dailylist_view)).getChildAt(0), R.id.button);
        assertEquals("2020 / 02", AppHost.text(cal, R.id.month_label));
        assertEquals(View.INVISIBLE, visibility(((ViewGroup) cal.findViewById(R.id.dailylist_view)).getChildAt(0), R.id.day_label));
    }
}
