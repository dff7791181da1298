// Stand-in for AppLovin MAX: what its interstitial and rewarded ads share here. No network; loadAd reports
// onAdLoaded, showAd reports onAdDisplayed, then what the ad adds, then onAdHidden, all posted on the main looper.
package com.applovin.mediation.ads;

import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;

abstract class FullscreenAd {

    final Handler handler = new Handler(Looper.getMainLooper());
    final MaxAd ad;
    MaxAdListener listener;
    private boolean ready;

    FullscreenAd(String adUnitId) {
        ad = () -> adUnitId;
    }

    /**
     * Loading always succeeds here; the real SDK can report onAdLoadFailed instead.
     */
    public void loadAd() {
        handler.post(() -> {
            ready = true;
            listener.onAdLoaded(ad);
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void showAd() {
        ready = false;
        handler.post(() -> listener.onAdDisplayed(ad));
        shown();
        handler.post(() -> listener.onAdHidden(ad));
    }

    void shown() {
    }
}
