// Stand-in for the AppLovin SDK (AppLovinSdkConfiguration): handed to onSdkInitialized, never read.
package com.applovin.sdk;

public interface AppLovinSdkConfiguration {
}
