// Stand-in for AppLovin MAX (MaxInterstitialAd): no network; loadAd reports onAdLoaded, showAd reports
// onAdDisplayed then onAdHidden, all posted on the main looper.
package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.mediation.MaxAdListener;

public class MaxInterstitialAd extends FullscreenAd {

    public MaxInterstitialAd(String adUnitId, Activity activity) {
        super(adUnitId);
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }
}
