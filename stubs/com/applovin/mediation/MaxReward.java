// Stand-in for AppLovin MAX (MaxReward): passed to onUserRewarded, never read.
package com.applovin.mediation;

public interface MaxReward {
}
