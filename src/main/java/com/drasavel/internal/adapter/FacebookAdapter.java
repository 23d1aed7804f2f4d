/*
 * Loads and shows an interstitial through the Audience Network SDK. setAppId2 only switches test
 * mode: the id "test" turns it on and any other id turns it off. requestAd either starts SDK
 * initialization and leaves the load to FacebookInitListener, or loads at once if the SDK is
 * already initialized. Both paths create an InterstitialAd bound to the shared adListener, whose
 * callbacks go to the base notify methods. show2 displays the ad only after the SDK reports it
 * loaded.
 */
package com.drasavel.internal.adapter;

import android.util.Log;

import logging.Logger;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSettings;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.drasavel.model.AdConfig2;

public final class  FacebookAdapter extends BaseAdapter{

    private Logger logger = Logger.getLogger(FacebookAdapter.class);


    public FacebookAdapter(AdConfig2 placement, AdEventListener listener) {
        super(placement, listener);

    }

    @Override
    public void show2() {
        if(interstitialAd!=null){
            if(interstitialAd.isAdLoaded()){

                interstitialAd.show();
                logger.debug( "open" );
            }

        }
    }

    @Override
    protected void setAppId2(String id) {
        // The comparison is case sensitive, so "Test" leaves test mode off. A null id throws here,
        // and load then reports failure code 0.
        if(id.equals("test")){
            AdSettings.setTestMode(true);
        }else AdSettings.setTestMode(false);
    }

    @Override
    protected void requestAd(String adUnitId) {

        // When the SDK is not initialized, the load happens later in FacebookInitListener, so this
        // call returns before any ad exists.
        if (!AudienceNetworkAds.isInitialized(getAppContext())) {
            AudienceNetworkAds
                    .buildInitSettings(getAppContext())
                    .withInitListener(new FacebookInitListener(adUnitId))
                    .initialize();
        } else {


            // The previous ad is destroyed before the field is replaced, so it is released rather
            // than just dropped.
            if(interstitialAd!=null){
                interstitialAd.destroy();
            }


            interstitialAd = new InterstitialAd(getAppContext(), adUnitId);

            InterstitialAd.InterstitialLoadAdConfig loadAdConfig = interstitialAd.buildLoadAdConfig()
                    .withAdListener(adListener)
                    .build();

            interstitialAd.loadAd(loadAdConfig);

        }
    }

    /**
     * Carries the ad unit id into the init callback. A failed init reports code 1, while the other
     * failure paths in this adapter pass the SDK error code.
     */
    class FacebookInitListener implements AudienceNetworkAds.InitListener {
        private String placementId;
        FacebookInitListener(String placementId) {
            this.placementId = placementId;
        }
        @Override
        public void onInitialized(AudienceNetworkAds.InitResult result) {
            Log.d("FBAudienceNetwork", result.getMessage());
            if (result.isSuccess()) {
                interstitialAd = new InterstitialAd(getAppContext(), placementId);

                InterstitialAd.InterstitialLoadAdConfig loadAdConfig = interstitialAd.buildLoadAdConfig()
                        .withAdListener(adListener)
                        .build();

                interstitialAd.loadAd(loadAdConfig);
                logger.debug( "load unit with id = " + placementId );
            } else {
                // AudienceNetworkAds initialization failed.
                notifyFailed(1);
            }
        }
    }



    InterstitialAdListener adListener=new InterstitialAdListener() {
        @Override
        public void onInterstitialDisplayed(Ad ad) {
            // Interstitial displayed callback
            notifyOpened();
        }

        @Override
        public void onInterstitialDismissed(Ad ad) {
            // Interstitial dismissed callback
            notifyClosed();
        }

        // The SDK error code is passed through unchanged.
        @Override
        public void onError(Ad ad, AdError adError) {
            // Ad error callback
            notifyFailed(adError.getErrorCode());
        }

        @Override
        public void onAdLoaded(Ad ad) {
            // Interstitial ad is loaded and ready to be displayed
            notifyLoaded();
        }

        @Override
        public void onAdClicked(Ad ad) {
            // Ad clicked callback
            notifyClicked();
        }

        @Override
        public void onLoggingImpression(Ad ad) {
            // Ad impression logged callback
        }
    };




    private InterstitialAd interstitialAd;
    private InterstitialAd.InterstitialLoadAdConfig loadAdConfig;

    @Override
    public void destroy() {
        // Nulling the field makes show2 skip until the next load creates an ad.
        if(interstitialAd!=null){
            interstitialAd.destroy();
            interstitialAd=null;
            logger.debug( "clear" );
        }
    }
}
