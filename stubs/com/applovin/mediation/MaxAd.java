// Stand-in for AppLovin MAX (MaxAd): an ad as reported to the listeners, known by its ad unit id.
package com.applovin.mediation;

public interface MaxAd {
    String getAdUnitId();
}
