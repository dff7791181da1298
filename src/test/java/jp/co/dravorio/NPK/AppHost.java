package jp.co.dravorio.NPK;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import gameserver.GameServer;
import jp.co.dravorio.NPK.activity.MainActivity;
import jp.co.dravorio.NPK.util.Util;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** What the host does for the app: the game-server stand-in, the activity's start, the main looper, a picture. */
public class AppHost {
    public static GameServer server;

    /** Starts the game-server stand-in and points Util's URL_* fields at it, keeping their paths. */
    public static void startServer() {
        server = GameServer.start();
        pointAt(server.baseUrl());
    }

    public static void pointAt(String base) {
        // Each field is rebuilt from its current value. Browser links such as URL_REPORT are left
        // as they are.
        Util.URL_REQ_USERID = at(base, Util.URL_REQ_USERID);
        Util.URL_GET_NOTICE = at(base, Util.URL_GET_NOTICE);
        Util.URL_GET_COIN = at(base, Util.URL_GET_COIN);
        Util.URL_GET_DIFF_DATA = at(base, Util.URL_GET_DIFF_DATA);
        Util.URL_POST_CLEAR = at(base, Util.URL_POST_CLEAR);
        Util.URL_POST_COIN = at(base, Util.URL_POST_COIN);
    }

    /** The url with its scheme and host replaced by base, its path kept. */
    public static String at(String base, String url) {
        return url.replaceFirst("^https?://[^/]+", base);
    }

    /** Builds MainActivity, gives it window focus as a device does, and idles until it shows a screen or a dialog. */
    public static ActivityController<MainActivity> launch() {
        // setup() runs create, start, resume and makes the activity visible before the first idle.
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        c.windowFocusChanged(true);
        MainActivity a = c.get();
        idleUntil(() -> ((android.view.ViewGroup) a.findViewById(R.id.base_view)).getChildCount() > 0
                || a.findViewById(R.id.modal_view).getVisibility() == View.VISIBLE);
        return c;
    }

    /** Launches against the running server and idles until the top screen shows with its news loaded (badge up). */
    public static MainActivity launchTop() {
        MainActivity a = launch().get();
        // Checked step by step because current is null, and news is missing, until the top screen
        // is added.
        idleUntil(() -> current(a) != null && current(a).findViewById(R.id.news) != null
                && current(a).findViewById(R.id.news).findViewById(R.id.batch).getVisibility() == View.VISIBLE);
        return a;
    }

    /** The screen MainActivity shows now (base_view's child), or null. */
    public static View current(MainActivity a) {
        ViewGroup base = a.findViewById(R.id.base_view);
        // Screens are stacked in base_view, so the last child is the one on top.
        return base.getChildCount() == 0 ? null : base.getChildAt(base.getChildCount() - 1);
    }

    /** Presses the view with this id inside v (a CustomButton, GameButton or NumberButton is pressed through its inner button). */
    public static void press(View v, int id) {
        View t = v.findViewById(id);
        // If t is a ViewGroup with no R.id.button inside, t itself is clicked. A missing id throws
        // a NullPointerException.
        View inner = t instanceof ViewGroup ? t.findViewById(R.id.button) : null;
        (inner != null ? inner : t).performClick();
        idle();
    }

    /** Taps row pos of the list or grid with this id inside v. */
    public static void item(View v, int id, int pos) {
        AdapterView<?> l = v.findViewById(id);
        // getView with a null convertView builds a fresh row; pos is passed as both position and
        // id.
        l.performItemClick(l.getAdapter().getView(pos, null, l), pos, pos);
        idle();
    }

    /** From the top screen: difficulty diffIdx (0..7), pack row packPos, quest cell questPos; waits for the board. */
    public static ViewGroup openGame(MainActivity a, int diffIdx, int packPos, int questPos) {
        // Indices start at 0 here but at 1 in Util: openGame(a, 4, 0, 1) opens GetQuestData(5, 1,
        // 2, ...).
        press(current(a), DIFFS[diffIdx]);
        item(current(a), R.id.pack_listview, packPos);
        item(current(a), R.id.questlist_view, questPos);
        return board(a);
    }

    static final int[] DIFFS = {R.id.diff01, R.id.diff02, R.id.diff03, R.id.diff04, R.id.diff05, R.id.diff06, R.id.diff07, R.id.diff08};

    /** Waits until the game screen's board holds its 81 cells, and returns the board. */
    public static ViewGroup board(MainActivity a) {
        // The loading view must also be down; the cells can all exist before the board is ready
        // for taps.
        idleUntil(() -> current(a).findViewById(R.id.board) != null
                && ((ViewGroup) current(a).findViewById(R.id.board)).getChildCount() == 81
                && current(a).findViewById(R.id.loadingView).getVisibility() != View.VISIBLE);
        return current(a).findViewById(R.id.board);
    }

    /** Taps board cell i (0..80, row by row). */
    public static void cell(ViewGroup board, int i) {
        // Cell i is at row i / 9, column i % 9; for example, 12 is row 1, column 3.
        board.getChildAt(i).findViewById(R.id.button).performClick();
        idle();
    }

    public static String text(View v, int id) { return ((TextView) v.findViewById(id)).getText().toString(); }

    static final int[] KEYS = {R.id.nb01, R.id.nb02, R.id.nb03, R.id.nb04, R.id.nb05, R.id.nb06, R.id.nb07, R.id.nb08, R.id.nb09};

    /** Enters the answer of that quest (or day) into every empty cell, the cell and then the key showing its digit;
     *  waits for the clear screen and its save (diff is the day's difficulty for a daily quest). */
    public static void solve(MainActivity a, int diff, int pack, int number, boolean daily) {
        String question = daily ? Util.GetDailyChallengeData(1, number, 0) : Util.GetQuestData(diff, pack, number, true);
        String answer = daily ? Util.GetDailyChallengeData(1, number, 1) : Util.GetQuestData(diff, pack, number, false);
        ViewGroup board = board(a);
        for (int i = 0; i < 81; i++) {
            // '.' marks an empty cell in the question; given cells are skipped.
            if (question.charAt(i) != '.') continue;
            cell(board, i);
            for (int id : KEYS)
                if (text(current(a).findViewById(id), R.id.number).equals("" + answer.charAt(i))) press(current(a), id);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));   // the clear screen comes 500 ms after the last entry
        String record = Util.GetQuestKey(diff, pack, number, daily, Util.SAVE_QUESTPLAY);
        View g = current(a);
        // A play record of "per":100 means the clear has been saved, not only shown.
        idleUntil(() -> g.findViewById(R.id.clearview).getVisibility() == View.VISIBLE && g.findViewById(R.id.loadingView).getVisibility() != View.VISIBLE
                && a.getSharedPreferences("prefsutil", 0).getString(record, "").contains("\"per\":100"));
    }

    /** True while the game's autosave thread runs (its buttons ignore taps then; nothing on screen shows it). */
    public static boolean saving(MainActivity a) {
        return flag(current(a), "isSaving");
    }

    /** A private boolean field of o, for state that nothing on screen shows. */
    public static boolean flag(Object o, String name) {
        try {
            java.lang.reflect.Field f = o.getClass().getDeclaredField(name);
            // getDeclaredField looks only at the runtime class, so the field must be declared
            // there, not in a superclass.
            f.setAccessible(true);
            return f.getBoolean(o);
        } catch (ReflectiveOperationException e) { throw new RuntimeException(e); }
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until cond holds (background work such as HTTP requests posts back to it). */
    public static void idleUntil(BooleanSupplier cond) {
        // The wait is in wall-clock time because the server and request threads run in real time,
        // not on the looper's clock.
        long end = System.currentTimeMillis() + 30000;
        while (true) {
            idle();
            if (cond.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            // The sleep lets the background threads reach the server and post back. Delayed
            // messages still need idleFor, as in solve.
            try { Thread.sleep(20); } catch (InterruptedException e) { throw new RuntimeException(e); }
        }
    }

    /** Writes a PNG of the whole window (needs NATIVE graphics). */
    public static void snap(MainActivity a, String file) throws Exception {
        View root = a.getWindow().getDecorView();
        // createBitmap throws if the window has not been laid out and has zero width or height.
        Bitmap bmp = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bmp));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
