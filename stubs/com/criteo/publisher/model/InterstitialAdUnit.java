// Stand-in for the Criteo SDK (not the real SDK): an interstitial ad unit id.
package com.criteo.publisher.model;

public class InterstitialAdUnit {

    private final String adUnitId;

    public InterstitialAdUnit(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }
}
