/*
 * Loads a Pangle interstitial that can be shown once. requestAd initializes the SDK with a config
 * from buildConfig, then loads the ad into interstitialAd. show2 attaches interaction callbacks,
 * shows the ad on the current activity and drops the reference. setAppId2 must run before
 * requestAd, because buildConfig reads appId.
 */
package com.drasavel.internal.adapter;

import com.bytedance.sdk.openadsdk.api.init.PAGConfig;
import com.bytedance.sdk.openadsdk.api.init.PAGSdk;
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAd;
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAdInteractionListener;
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAdLoadListener;
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialRequest;
import com.drasavel.internal.consent.ConsentManager;
import com.drasavel.model.AdConfig2;

public class PangleInterstitialAdapter extends BaseAdapter {
    private PAGInterstitialAd interstitialAd;
    private String appId;

    public PangleInterstitialAdapter(AdConfig2 adConfig2, AdEventListener adEventListener) {
        super(adConfig2, adEventListener);
    }

    private PAGConfig buildConfig() {
        // consent status 2: user declined
        int status = ConsentManager.getInstance(getAppContext()).getConsentStatus() == 2 ? 0 : 1;
        return new PAGConfig.Builder()
                .appId(appId)
                .supportMultiProcess(false)
                .setGDPRConsent(status)
                .setDoNotSell(1 - status)
                .setChildDirected(1)
                .build();
    }

    @Override
    @Deprecated
    protected void setAppId2(String appId) {
        this.appId = appId;
    }

    @Override
    public void show2() {
        // With no loaded ad, or one already shown, nothing happens and no failure is reported.
        if (null != interstitialAd) {
            interstitialAd.setAdInteractionListener(new PAGInterstitialAdInteractionListener() {
                @Override
                public void onAdShowed() {
                    notifyOpened();
                }

                @Override
                public void onAdClicked() {
                    notifyClicked();
                }

                @Override
                public void onAdDismissed() {
                    notifyClosed();
                }
            });
            interstitialAd.show(getActivity());
            // Clearing the reference makes each loaded ad showable once; showing again needs a new
            // requestAd and a new load event.
            interstitialAd = null;
        }
    }

    @Override
    protected void requestAd(final String slotId) {
        PAGSdk.init(getAppContext(), buildConfig(), new PAGSdk.PAGInitCallback() {
            @Override
            public void success() {
                PAGInterstitialAd.loadAd(slotId, new PAGInterstitialRequest(), new PAGInterstitialAdLoadListener() {
                    @Override
                    public void onAdLoaded(PAGInterstitialAd pagInterstitialAd) {
                        // Stored before notifyLoaded, so a show2 triggered by the loaded event
                        // finds the ad.
                        interstitialAd = pagInterstitialAd;
                        notifyLoaded();
                    }

                    @Override
                    public void onError(int i, String s) {
                        notifyFailed(0);
                    }
                });
            }

            @Override
            public void fail(int i, String s) {
                notifyFailed(0);
            }
        });
    }

    @Override
    public void destroy() {

    }
}
