package jp.co.dravorio.NPK;

import jp.co.dravorio.NPK.activity.MainActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app under Robolectric, its host: the game-server stand-in, MainActivity on a phone-shaped
 * screen, window focus, the top screen; then writes target/npk-top.png. Run: mvn -B test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp-port-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        AppHost.startServer();
        try {
            MainActivity a = AppHost.launchTop();
            // NATIVE graphics mode gives the snapshot real pixels.
            AppHost.snap(a, "target/npk-top.png");
        } finally {
            // Runs in finally, so the server stops even when launch or snapshot throws.
            AppHost.server.stop();
        }
    }
}
