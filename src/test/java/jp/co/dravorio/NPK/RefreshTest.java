package jp.co.dravorio.NPK;

import static org.junit.Assert.assertEquals;

import android.content.SharedPreferences;
import android.view.View;

import java.net.ServerSocket;

import jp.co.dravorio.NPK.activity.MainActivity;
import jp.co.dravorio.NPK.util.API;
import jp.co.dravorio.NPK.util.Util;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 6: the game menu's refresh replaces coins and clear marks with the server's; its failure, and Retry. */
@RunWith(RobolectricTestRunner.class)
public class RefreshTest {
    /**
     * Every test gets its own server, started here and stopped after the test.
     */
    @Before public void server() { AppHost.startServer(); }
    @After public void stop() { AppHost.server.stop(); }

    MainActivity a;
    SharedPreferences p;


    /** Registers, gives the server coins and clear marks for this user (through the app's client), and opens a board. */
    private void start() {
        a = AppHost.launchTop();
        p = a.getSharedPreferences(Util.KEY_PREFERENCES, 0);
        int user = p.getInt(Util.KEY_NEW_USER_ID, 0);
        int[] done = {0};
        // Counts every reply, whether it succeeded or failed. It is an array because a lambda can
        // only capture effectively final locals.
        API.ResponseListener l = (ok, data, code) -> done[0]++;
        new API().sendCoinData(user, 25, l);
        new API().sendClearData(user, 2, 3, "s_s_________________", l);
        new API().sendClearData(user, 8, 1, "___s________________", l);
        // All three sends must be answered before the local data is overwritten and the board is
        // opened.
        AppHost.idleUntil(() -> done[0] == 3);
        // Local data differs: other coins, no marks where the server has some, marks at a level the server has none of.
        p.edit().putInt(Util.KEY_COIN_DATA, 3).putString("02_03", "____________________")
                .putString("01_01", "ss__________________").commit();
        AppHost.openGame(a, 0, 0, 0);
    }

    /** Header menu → "最新のデータに更新" (reload) → the confirmation dialog; returns the dialog. */
    private View reload() {
        View game = AppHost.current(a);
        AppHost.press(game, R.id.menu);
        game.findViewById(R.id.reload_button).findViewById(R.id.list_button).performClick();
        View dialog = game.findViewById(R.id.dialog);
        AppHost.idleUntil(() -> dialog.getVisibility() == View.VISIBLE);
        return dialog;
    }

    private void assertRefreshed() {
        // The refresh finishes asynchronously, so this waits for two things: the level-8 mark,
        // which never existed locally, has arrived, and the loading view is gone.
        AppHost.idleUntil(() -> p.getString("08_01", "").equals("___s________________")
                && AppHost.current(a).findViewById(R.id.loadingView).getVisibility() != View.VISIBLE);
        // The server's 25 replaces the local 3.
        assertEquals(25, p.getInt(Util.KEY_COIN_DATA, 0));
        // The server's marks overwrite the local empty marks for this pack.
        assertEquals("s_s_________________", p.getString("02_03", ""));
        assertEquals("ss__________________", p.getString("01_01", ""));   // level 1: nothing on the server, kept
    }

    @Test
    public void refreshReplacesCoinsAndClearMarks() {
        start();
        View dialog = reload();
        assertEquals("最新のデータに更新しますか？", AppHost.text(dialog, R.id.dialog_msg));
        AppHost.press(dialog, R.id.no_button);   // No: nothing changes and the board is free again
        assertEquals(View.INVISIBLE, AppHost.current(a).findViewById(R.id.loadingView).getVisibility());
        // No leaves the local coins as they were.
        assertEquals(3, p.getInt(Util.KEY_COIN_DATA, 0));

        AppHost.press(reload(), R.id.yes_button);
        assertRefreshed();
    }

    @Test
    public void unreachableServerShowsNetworkDialogAndRetryRefreshes() throws Exception {
        start();
        int closed;
        // Port 0 yields a free port, and the socket is closed again at once, so a request to it
        // fails to connect.
        try (ServerSocket s = new ServerSocket(0)) { closed = s.getLocalPort(); }
        AppHost.pointAt("http://127.0.0.1:" + closed);
        View dialog = reload();
        AppHost.press(dialog, R.id.yes_button);
        AppHost.idleUntil(() -> AppHost.text(dialog, R.id.dialog_msg).equals("Network Error."));
        assertEquals(View.VISIBLE, dialog.getVisibility());
        assertEquals("Retry", AppHost.text(dialog, R.id.ok_button));
        // A failed refresh leaves the local coins untouched.
        assertEquals(3, p.getInt(Util.KEY_COIN_DATA, 0));

        // Points back at the working server before Retry, so the retried refresh succeeds.
        AppHost.pointAt(AppHost.server.baseUrl());
        AppHost.press(dialog, R.id.ok_button);
        // Retry hides the dialog at once; the refresh itself completes afterwards.
        assertEquals(View.INVISIBLE, dialog.getVisibility());
        assertRefreshed();
    }
}
