// Stand-in for the AppLovin SDK (AppLovinSdkSettings): the settings object; setMuted does nothing.
package com.applovin.sdk;

public class AppLovinSdkSettings {

    public void setMuted(boolean muted) {
    }
}
