// Stand-in for AppLovin MAX (MaxRewardedAd): no network; loadAd reports onAdLoaded, showAd reports
// onAdDisplayed, onUserRewarded then onAdHidden, all posted on the main looper.
package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;

public class MaxRewardedAd extends FullscreenAd {

    private MaxRewardedAd(String adUnitId) {
        super(adUnitId);
    }

    public static MaxRewardedAd getInstance(String adUnitId, Activity activity) {
        return new MaxRewardedAd(adUnitId);
    }

    public void setListener(MaxRewardedAdListener listener) {
        this.listener = listener;
    }

    @Override
    void shown() {
        handler.post(() -> ((MaxRewardedAdListener) listener).onUserRewarded(ad, new MaxReward() {}));
    }
}
