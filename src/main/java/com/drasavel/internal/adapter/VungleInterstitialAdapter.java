/*
 * Loads and plays a Vungle interstitial. setAppId2 stores the app id and sets the GDPR status from
 * consent. requestAd initializes the SDK with that id; on success it creates an interstitial for
 * the placement, loads it and attaches a listener that forwards events. show2 plays the ad only
 * when the SDK reports it as playable.
 */
package com.drasavel.internal.adapter;

import com.drasavel.internal.consent.ConsentManager;
import com.drasavel.model.AdConfig2;
import com.vungle.ads.AdConfig;
import com.vungle.ads.BaseAd;
import com.vungle.ads.InitializationListener;
import com.vungle.ads.InterstitialAd;
import com.vungle.ads.InterstitialAdListener;
import com.vungle.ads.VungleAds;
import com.vungle.ads.VungleError;
import com.vungle.ads.VunglePrivacySettings;

public class VungleInterstitialAdapter extends BaseAdapter {

    /**
     * Null until SDK init succeeds; show2 does nothing while it is null.
     */
    private InterstitialAd interstitial;
    private String appId;
    private String placementId;

    public VungleInterstitialAdapter(AdConfig2 adConfig2, AdEventListener adEventListener) {
        super(adConfig2, adEventListener);
    }

    @Override
    public void show2() {
        if (null != interstitial) {
            if (interstitial.canPlayAd()) {
                interstitial.play(getActivity());
            } else {
                // An ad that cannot play is reported with code 1, while load and play errors in
                // the listener use 0.
                notifyFailed(1);
            }
        }
    }

    @Override
    @Deprecated
    protected void setAppId2(String appId) {
        this.appId = appId;
        // The returned status is discarded.
        VunglePrivacySettings.getGDPRStatus();
        // consent status 2: user declined
        if (ConsentManager.getInstance(getAppContext()).getConsentStatus() == 2) {
            // GDPR status is false when the consent status is 2 and true otherwise, both with the
            // version string "1.0.0".
            VunglePrivacySettings.setGDPRStatus(false, "1.0.0");
        } else {
            VunglePrivacySettings.setGDPRStatus(true, "1.0.0");
        }
    }

    @Override
    protected void requestAd(final String placementId) {
        VungleAds.init(getActivity(), appId, new InitializationListener() {
            @Override
            public void onSuccess() {
                // Stored only once init succeeds, so an earlier placement id is kept if init
                // fails.
                VungleInterstitialAdapter.this.placementId = placementId;

                AdConfig config = new AdConfig();
                config.setAdOrientation(2);
                interstitial = new InterstitialAd(getAppContext()
                        , VungleInterstitialAdapter.this.placementId
                        , config);

                interstitial.load(null);

                interstitial.setAdListener(new InterstitialAdListener() {
                    @Override
                    public void onAdLoaded(BaseAd baseAd) {
                        notifyLoaded();
                    }

                    @Override
                    public void onAdStart(BaseAd baseAd) {
                        notifyOpened();
                    }

                    @Override
                    public void onAdImpression(BaseAd baseAd) {

                    }

                    @Override
                    public void onAdEnd(BaseAd baseAd) {
                        notifyClosed();
                    }

                    @Override
                    public void onAdClicked(BaseAd baseAd) {
                        notifyClicked();
                    }

                    @Override
                    public void onAdLeftApplication(BaseAd baseAd) {
                        // Leaving the application is reported as closed, the same as the ad
                        // ending.
                        notifyClosed();
                    }

                    @Override
                    public void onAdFailedToLoad(BaseAd baseAd, VungleError vungleError) {
                        notifyFailed(0);
                    }

                    @Override
                    public void onAdFailedToPlay(BaseAd baseAd, VungleError vungleError) {
                        notifyFailed(0);
                    }
                });
            }

            @Override
            public void onError(VungleError vungleError) {

                notifyFailed(0);
            }
        });
    }

    @Override
    public void destroy() {

    }
}
