// Stand-in for the Tenjin SDK (TenjinSDK): sends nothing; connect does nothing and
// eventWithNameAndValue writes the event name to the log.
package com.tenjin.android;

import android.content.Context;
import android.util.Log;

public class TenjinSDK {

    private static final TenjinSDK INSTANCE = new TenjinSDK();

    public static TenjinSDK getInstance(Context context, String apiKey) {
        return INSTANCE;
    }

    public void connect() {
    }

    public void eventWithNameAndValue(String name, String value) {
        Log.i("TenjinSDK", "event " + name);
    }
}
