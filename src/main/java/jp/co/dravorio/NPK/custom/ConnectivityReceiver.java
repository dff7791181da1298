/*
 * Broadcast receiver that checks, on each broadcast it receives, whether the device has an active
 * network and passes true or false to one listener.
 */
package jp.co.dravorio.NPK.custom;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;

public class ConnectivityReceiver extends BroadcastReceiver {

    public interface ConnectivityReceiverStateChangedListener {
        public void changedToConnect(Boolean isConnect);
    }

    private static final String TAG = "ConnectivityReceiver";
    /**
     * Static, so every instance shares one listener, and constructing another receiver replaces it
     * for all of them.
     */
    private static ConnectivityReceiverStateChangedListener Listener;

    public ConnectivityReceiver(ConnectivityReceiverStateChangedListener listener) {
        Listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        // From API 23 the active Network's capabilities are used; a null result means there is no
        // usable active network, so false is reported.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Network network = cm.getActiveNetwork();
            NetworkCapabilities networkCapabilities = cm.getNetworkCapabilities(network);
            if(networkCapabilities !=null){
                Listener.changedToConnect(true);
            }
            else {
                Listener.changedToConnect(false);
            }
        }
        else {

            // Before API 23 the NetworkInfo path is used, and the device counts as connected only
            // when the info is non-null and reports isConnected.
            NetworkInfo networkInfo = cm.getActiveNetworkInfo();
            boolean isConnected = networkInfo != null && networkInfo.isConnected();

            if (isConnected) {
                Listener.changedToConnect(true);
            } else {
                Listener.changedToConnect(false);
            }

        }
    }
}
