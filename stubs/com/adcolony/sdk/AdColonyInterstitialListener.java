// Stand-in for the AdColony SDK (not the real SDK): interstitial callbacks.
package com.adcolony.sdk;

public interface AdColonyInterstitialListener {

    void onClicked(AdColonyInterstitial ad);

    void onClosed(AdColonyInterstitial ad);

    void onExpiring(AdColonyInterstitial ad);

    void onLeftApplication(AdColonyInterstitial ad);

    void onOpened(AdColonyInterstitial ad);

    void onRequestFilled(AdColonyInterstitial ad);

    void onRequestNotFilled(AdColonyZone zone);
}
