// Stand-in for the Bigo Ads SDK (not the real SDK): display callbacks.
package sg.bigo.ads.api;

public interface AdInteractionListener {

    void onAdOpened();

    void onAdClosed();

    void onAdClicked();

    void onAdError(AdError error);

    void onAdImpression();
}
