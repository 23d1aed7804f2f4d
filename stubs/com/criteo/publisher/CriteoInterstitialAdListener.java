// Stand-in for the Criteo SDK (not the real SDK): interstitial callbacks.
package com.criteo.publisher;

public interface CriteoInterstitialAdListener {

    void onAdReceived();

    void onAdFailedToReceive(CriteoErrorCode code);

    void onAdOpened();

    void onAdLeftApplication();

    void onAdClosed();

    void onAdClicked();
}
