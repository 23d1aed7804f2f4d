/*
 * Loads and shows an interstitial through the AppLovin MAX SDK. setAppId2 either reports an
 * already ready ad as loaded or creates the SDK instance for the given key. requestAd then
 * initializes that instance, applies consent, and creates and loads a MaxInterstitialAd. Its
 * events pass through the shared adListener to the base notify methods. interstitialAd is kept
 * across loads until destroy clears it, which lets a ready ad be reused.
 */
package com.drasavel.internal.adapter;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.sdk.AppLovinPrivacySettings;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.applovin.sdk.AppLovinSdkSettings;
import com.drasavel.internal.consent.ConsentManager;
import com.drasavel.model.AdConfig2;

public final  class AppLovinAdapter extends BaseAdapter {

    private MaxInterstitialAd interstitialAd;
    AppLovinSdk sdk;
    /**
     * One listener instance serves every MaxInterstitialAd this adapter creates, and both display
     * and load failures report the SDK error code.
     */
    MaxAdListener adListener=new MaxAdListener() {

        @Override
        public void onAdClicked(MaxAd maxAd) {
            notifyClicked();
        }

        @Override
        public void onAdDisplayFailed(MaxAd maxAd, MaxError error) {
            notifyFailed(error.getCode());
        }

        @Override
        public void onAdDisplayed(MaxAd maxAd) {
            notifyOpened();
        }

        @Override
        public void onAdHidden(MaxAd maxAd) {
            notifyClosed();
        }

        @Override
        public void onAdLoadFailed(String s, MaxError error) {
            notifyFailed(error.getCode());
        }

        @Override
        public void onAdLoaded(MaxAd maxAd) {
            notifyLoaded();
        }
    };

    public AppLovinAdapter(AdConfig2 placement, AdEventListener listener) {
        super(placement, listener);
    }

    @Override
    public void setAppId2(String id) {

        // If a previous ad is still ready, loaded is reported right away and no SDK instance is
        // created. requestAd then keeps that ad instead of loading a new one.
        if(interstitialAd!=null&& interstitialAd.isReady()){
            notifyLoaded();
        }else {

            // The activity is passed both to the settings and to getInstance, so this needs load
            // to have set the activity reference.
            sdk = AppLovinSdk.getInstance(id, new AppLovinSdkSettings(getActivity()), getActivity());
            sdk.setMediationProvider("max");

        }

    }

    @Override
    public void show2() {
        if(interstitialAd!=null&&interstitialAd.isReady()){
            interstitialAd.showAd();
        }
    }

    @Override
    protected void requestAd(final String adUnitId) {
        // When the earlier ad is still ready, setAppId2 has already reported loaded and did not
        // assign sdk on that call, so returning here keeps sdk unused.
        if(interstitialAd!=null&& interstitialAd.isReady()){
            return;
        }

        sdk.initializeSdk(new AppLovinSdk.SdkInitializationListener() {


            @Override
            public void onSdkInitialized(AppLovinSdkConfiguration appLovinSdkConfiguration) {



                // Status 2 sets user consent to false, and any other status sets it to true.
                if(ConsentManager.getInstance(getAppContext()).getConsentStatus()==2){

                    AppLovinPrivacySettings.setHasUserConsent(false,getActivity());

                }else {
                    AppLovinPrivacySettings.setHasUserConsent(true,getActivity());


                }

                // The ad is created inside the init callback, so loadAd runs only after the SDK
                // reports itself initialized.
                interstitialAd =new MaxInterstitialAd(adUnitId, sdk, getActivity() );
                interstitialAd.setListener(adListener);
                interstitialAd.loadAd();
            }

        });

    }

    @Override
    public void destroy() {
        // Nulling the field makes the next setAppId2 create an SDK instance again and requestAd
        // load a fresh ad.
        if(interstitialAd!=null){
            interstitialAd.destroy();
            interstitialAd=null;
        }
    }
}
