package com.drasavel.internal.adapter;

import android.util.Log;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.demandOnly.ISDemandOnlyInterstitialListener;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.drasavel.internal.consent.ConsentManager;
import com.drasavel.model.AdConfig2;

/**
 * Interstitial adapter using IronSource demand-only mode. setAppId2 initialises the SDK for the
 * interstitial unit, so it must run before requestAd.
 */
public final class IronSourceInterstitialAdapter extends BaseAdapter {
    private String instanceId = null;

    public IronSourceInterstitialAdapter(AdConfig2 adConfig2, AdEventListener adEventListener) {
        super(adConfig2, adEventListener);
    }

    @Override
    protected void requestAd(String id) {
        // Kept for show2, which shows the instance requested last.
        instanceId = id;

        // The listener is global to IronSource, so each request replaces the one registered before
        // it. Callbacks do not check adInstanceId. Load and show failures both report code 0.
        IronSource.setISDemandOnlyInterstitialListener(new ISDemandOnlyInterstitialListener() {
            /**
             * The method will be called once the Interstitial ad has been clicked.
             *
             * @param adInstanceId The Ad Instance ID
             */
            @Override
            public void onInterstitialAdClicked(String adInstanceId) {
                notifyClicked();
            }

            /**
             * The method will be called once the Interstitial ad has been closed.
             *
             * @param adInstanceId The Ad Instance ID
             */
            @Override
            public void onInterstitialAdClosed(String adInstanceId) {
                Log.d("###", "onInterstitialAdClosed");
                notifyClosed();
            }

            /**
             * Invoked when the Interstitial ad failed to load.
             *
             * @param adInstanceId The Ad Instance ID
             * @param error        {@link IronSourceError} describing the error that occurred during
             *                     the load process.
             * @see IronSourceError
             */
            @Override
            public void onInterstitialAdLoadFailed(String adInstanceId, IronSourceError error) {
                Log.d("###", "onInterstitialAdLoadFailed  error=" + error.getErrorMessage());
                notifyFailed(0);
            }

            /**
             * The method will be called when the Interstitial ad opens successfully.
             *
             * @param adInstanceId The Ad Instance ID
             */
            @Override
            public void onInterstitialAdOpened(String adInstanceId) {
                Log.d("###", "onInterstitialAdOpened");
                notifyOpened();
            }

            /**
             * The method will be called each time an Interstitial ad has been loaded. In order to show the ad for the user to :
             * see, use showISDemandOnlyInterstitial()
             *
             * @param adInstanceId The Ad Instance ID
             */
            @Override
            public void onInterstitialAdReady(String adInstanceId) {
                Log.d("###", "onInterstitialAdReady");
                notifyLoaded();
            }

            /**
             * Invoked when the Interstitial Ad failed to show
             *
             * @param adInstanceId The Ad Instance ID
             * @param error        {@link IronSourceError} describing the error that occurred during
             *                     the show process.
             * @see IronSourceError
             */
            @Override
            public void onInterstitialAdShowFailed(String adInstanceId, IronSourceError error) {
                Log.d("###", "onInterstitialAdShowFailed error");
                notifyFailed(0);
            }
        });
        IronSource.loadISDemandOnlyInterstitial(getActivity(), id);
    }

    @Override
    public void setAppId2(String appId) {
        // Consent is set right after init. Any status other than 2 counts as granted, an unknown
        // status included.
        IronSource.initISDemandOnly(getAppContext(), appId, IronSource.AD_UNIT.INTERSTITIAL);
        // consent status 2: user declined
        if (ConsentManager.getInstance(getAppContext()).getConsentStatus() == 2) {
            IronSource.setConsent(false);
        } else {
            IronSource.setConsent(true);
        }
        IronSource.setMediationType("test");
    }

    @Override
    public void show2() {
        // If requestAd has not run yet, instanceId is still null here.
        IronSource.showISDemandOnlyInterstitial(instanceId);
    }

    /**
     * Nothing is released here; the global listener stays registered with IronSource.
     */
    @Override
    public void destroy() {

    }
}
