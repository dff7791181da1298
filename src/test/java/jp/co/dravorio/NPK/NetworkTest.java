/*
 * Checks the app's offline handling through Robolectric's ConnectivityManager shadow. A test swaps
 * the active network, sends the connectivity broadcast so the app's receiver reacts, and then
 * inspects the modal layer over the activity. The local test server runs around each test. The
 * last test serves a cut-off reply from a bare socket to see that APIConnection reports it to its
 * handler as a failure.
 */
package jp.co.dravorio.NPK;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.ViewGroup;
import android.view.View;
import android.widget.TextView;

import java.net.ServerSocket;
import java.net.Socket;

import jp.co.dravorio.NPK.activity.MainActivity;
import jp.co.dravorio.NPK.util.APIConnection;
import jp.co.dravorio.NPK.util.Util;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 15: losing the network shows the network dialog to a user with ads, and it goes when the network returns. */
@RunWith(RobolectricTestRunner.class)
public class NetworkTest {
    @Before public void server() { AppHost.startServer(); }
    @After public void stop() { AppHost.server.stop(); }

    /** Sets the active network (null: none) and sends the broadcast the app's ConnectivityReceiver listens for. */
    private static void network(MainActivity a, NetworkInfo active) {
        // Changing the shadow alters only what getActiveNetworkInfo returns; the app learns of it
        // from the broadcast, and idling runs the receiver on the main looper.
        shadowOf(a.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(active);
        a.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        AppHost.idle();
    }

    @Test
    public void offlineDialogForAdUserGoesWhenOnlineAgain() {
        MainActivity a = AppHost.launchTop();
        ViewGroup modal = a.findViewById(R.id.modal_view);
        // The network present at launch is kept so the test can restore it later as "online
        // again".
        NetworkInfo online = a.getSystemService(ConnectivityManager.class).getActiveNetworkInfo();

        network(a, null);
        // A second offline report in a row; the child count below shows it did not stack another
        // dialog.
        network(a, null);
        assertEquals(View.VISIBLE, modal.getVisibility());
        assertEquals("one dialog for repeated offline reports", 1, modal.getChildCount());
        assertEquals("Retry", ((TextView) modal.findViewById(R.id.ok_button)).getText().toString());

        network(a, online);
        assertEquals(View.INVISIBLE, modal.getVisibility());
        assertEquals(0, modal.getChildCount());
    }

    @Test
    public void noDialogWhenAdsAreHidden() {
        // The hide-ads flag is written to the app's preferences before launch, so the activity
        // already has it when the network drops.
        RuntimeEnvironment.getApplication().getSharedPreferences(Util.KEY_PREFERENCES, 0).edit()
                .putBoolean(Util.KEY_HIDE_ADS, true).commit();
        MainActivity a = AppHost.launchTop();
        network(a, null);
        assertEquals(View.INVISIBLE, a.findViewById(R.id.modal_view).getVisibility());
    }

    /** A 200 reply whose body breaks off midway reaches the request's handler as a failure. */
    @Test
    public void replyCutOffMidwayIsAFailure() throws Exception {
        // Port 0 lets the system pick a free port, which the request URL then takes from
        // getLocalPort.
        try (ServerSocket server = new ServerSocket(0)) {
            new Thread(() -> {
                try (Socket c = server.accept()) {
                    // One read takes in the request (up to 4096 bytes) so the client has finished
                    // sending before the reply starts; the request itself is not checked.
                    c.getInputStream().read(new byte[4096]);
                    // The chunk header "a" announces 10 bytes, exactly the 10 characters of
                    // {"code":1, and the socket then closes with no terminating zero-length chunk,
                    // so the JSON body stops midway.
                    c.getOutputStream().write("HTTP/1.1 200 OK\r\nTransfer-Encoding: chunked\r\n\r\na\r\n{\"code\":1,\r\n".getBytes());
                } catch (Exception e) { throw new RuntimeException(e); }
            }).start();
            // A one-element array lets the anonymous handler hand the reply data back to the test
            // thread.
            Bundle[] reply = new Bundle[1];
            APIConnection con = new APIConnection(AppHost.at("http://127.0.0.1:" + server.getLocalPort(), Util.URL_GET_COIN),
                    new Handler(Looper.getMainLooper()) {
                        @Override public void handleMessage(Message m) { reply[0] = m.getData(); }
                    }, false);
            con.setRequestMethod("GET");
            con.execute();
            // The handler runs on the main looper, so idling that looper is what delivers the
            // message.
            AppHost.idleUntil(() -> reply[0] != null);
            assertFalse(reply[0].getBoolean("http_post_success"));
        }
    }
}
