package jp.co.dravorio.NPK;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.FileOutputStream;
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
        Util.URL_REQ_USERID = Util.URL_REQ_USERID.replaceFirst("^https?://[^/]+", base);
        Util.URL_GET_NOTICE = Util.URL_GET_NOTICE.replaceFirst("^https?://[^/]+", base);
        Util.URL_GET_COIN = Util.URL_GET_COIN.replaceFirst("^https?://[^/]+", base);
        Util.URL_GET_DIFF_DATA = Util.URL_GET_DIFF_DATA.replaceFirst("^https?://[^/]+", base);
        Util.URL_POST_CLEAR = Util.URL_POST_CLEAR.replaceFirst("^https?://[^/]+", base);
        Util.URL_POST_COIN = Util.URL_POST_COIN.replaceFirst("^https?://[^/]+", base);
    }

    /** Builds MainActivity, gives it window focus as a device does, and idles until it shows a screen or a dialog. */
    public static ActivityController<MainActivity> launch() {
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        c.windowFocusChanged(true);
        MainActivity a = c.get();
        idleUntil(() -> ((android.view.ViewGroup) a.findViewById(R.id.base_view)).getChildCount() > 0
                || a.findViewById(R.id.modal_view).getVisibility() == View.VISIBLE);
        return c;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until cond holds (background work such as HTTP requests posts back to it). */
    public static void idleUntil(BooleanSupplier cond) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            idle();
            if (cond.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            try { Thread.sleep(20); } catch (InterruptedException e) { throw new RuntimeException(e); }
        }
    }

    /** Writes a PNG of the whole window (needs NATIVE graphics). */
    public static void snap(MainActivity a, String file) throws Exception {
        View root = a.getWindow().getDecorView();
        Bitmap bmp = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bmp));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
