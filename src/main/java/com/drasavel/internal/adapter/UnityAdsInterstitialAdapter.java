/*
 * Loads and shows a Unity Ads placement. setAppId2 takes the game id from the text before the
 * first slash. requestAd loads the placement at once if the SDK is already initialized. Otherwise
 * it first writes GDPR metadata and initializes with that game id. Load results arrive through the
 * shared loadListener, and show2 shows the stored placementId with its own listener.
 */
package com.drasavel.internal.adapter;

import com.drasavel.internal.consent.ConsentManager;
import com.drasavel.model.AdConfig2;
import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.ads.UnityAdsShowOptions;
import com.unity3d.ads.metadata.MetaData;

public class UnityAdsInterstitialAdapter extends BaseAdapter {
    private String gameId;
    private String placementId;

    /**
     * Shared by both load paths in requestAd, so either path reports loaded or failed the same
     * way.
     */
    private IUnityAdsLoadListener loadListener = new IUnityAdsLoadListener() {
        @Override
        public void onUnityAdsAdLoaded(String s) {
            notifyLoaded();
        }

        @Override
        public void onUnityAdsFailedToLoad(String s, UnityAds.UnityAdsLoadError unityAdsLoadError, String s1) {
            notifyFailed(0);
        }
    };

    public UnityAdsInterstitialAdapter(AdConfig2 adConfig2, AdEventListener adEventListener) {
        super(adConfig2, adEventListener);
    }

    @Override
    @Deprecated
    protected void setAppId2(String appId) {
        // "abc/def" gives "abc"; a string without a slash is used whole.
        gameId = appId.split("/")[0];
    }

    @Override
    public void show2() {
        UnityAds.show(getActivity(), placementId, new UnityAdsShowOptions(), new IUnityAdsShowListener() {
            @Override
            public void onUnityAdsShowFailure(String s, UnityAds.UnityAdsShowError unityAdsShowError, String s1) {
                notifyFailed(0);
            }

            @Override
            public void onUnityAdsShowStart(String s) {
                notifyOpened();
            }

            @Override
            public void onUnityAdsShowClick(String s) {
                notifyClicked();
            }

            @Override
            public void onUnityAdsShowComplete(String s, UnityAds.UnityAdsShowCompletionState unityAdsShowCompletionState) {
                // The completion state is not checked, so any completion is reported as closed.
                notifyClosed();
            }
        });
    }

    @Override
    protected void requestAd(final String placement) {
        // A placement given as the literal text "null" fails at once, without touching the SDK.
        if(placement.equals("null")){
            notifyFailed(0);
            return;
        }
        this.placementId = placement;
        // After the first initialization, later requests skip the consent metadata and init and go
        // straight to load.
        if (UnityAds.isInitialized()) {
            UnityAds.load(placement, loadListener);
            return;
        }
        // testMode is true only for that exact game id string.
        boolean testMode = gameId.equals("14851");//test mode for 14851

        // consent status 2: user declined
        if (ConsentManager.getInstance(getAppContext()).getConsentStatus() == 2) {
            MetaData gdprMetaData = new MetaData(getActivity());
            gdprMetaData.set("gdpr.consent",Boolean.FALSE);
            gdprMetaData.commit();
        } else {
            MetaData gdprMetaData = new MetaData(getActivity());
            gdprMetaData.set("gdpr.consent",Boolean.TRUE);
            gdprMetaData.commit();
        }
        UnityAds.initialize(getActivity(), gameId, testMode, new IUnityAdsInitializationListener() {
            @Override
            public void onInitializationComplete() {
                UnityAds.load(placement, loadListener);
            }

            @Override
            public void onInitializationFailed(UnityAds.UnityAdsInitializationError unityAdsInitializationError, String s) {
                notifyFailed(0);
            }
        });
    }

    @Override
    public void destroy() {

    }
}
