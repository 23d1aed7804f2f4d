/*
 * Loads and shows an interstitial through the Bigo ads SDK. setAppId2 builds the SDK AdConfig from
 * the app id. requestAd applies GDPR consent, initializes the SDK with that config and, once it is
 * initialized, builds a slot request and loads an interstitial. The loaded ad is stored for show2,
 * and its interaction events go through MyInterstitialAdListener to the base notify methods;
 * destroy releases the ad.
 */
package com.drasavel.internal.adapter;

import sg.bigo.ads.BigoAdSdk;
import sg.bigo.ads.ConsentOptions;
import sg.bigo.ads.api.AdConfig;
import sg.bigo.ads.api.AdError;
import sg.bigo.ads.api.AdInteractionListener;
import sg.bigo.ads.api.AdLoadListener;
import sg.bigo.ads.api.InterstitialAd;
import sg.bigo.ads.api.InterstitialAdLoader;
import sg.bigo.ads.api.InterstitialAdRequest;

import com.drasavel.internal.consent.ConsentManager;
import com.drasavel.model.AdConfig2;

public class BigoAdapter extends BaseAdapter {

    private AdConfig adConfig;
    private InterstitialAdRequest adRequest;
    private InterstitialAd interstitialAd;

    public BigoAdapter(AdConfig2 placement, AdEventListener listener) {
        super(placement, listener);
    }

    @Override
    public void show2() {
        if(interstitialAd!=null){
            interstitialAd.show();

        }
    }

    @Override
    protected void setAppId2(String id) {
        // The activated time is in whole seconds, e.g. 1234567890123 ms divided by 1000 gives
        // 1234567890.
        adConfig = new AdConfig.Builder()
                .setAppId(id)
                .setActivatedTime(System.currentTimeMillis() / 1000)
                .build();
    }
    @Override
    protected void requestAd(final String adUnitId) {


        int consentStatus = ConsentManager.getInstance(getAppContext()).getConsentStatus();
        // Status 2 sets GDPR consent to false and status 1 sets it to true; any other status
        // leaves the SDK setting as it was.
        if(consentStatus==2){
            BigoAdSdk.setUserConsent(getAppContext(), ConsentOptions.GDPR, false);

        }else {
            if(consentStatus==1){
                BigoAdSdk.setUserConsent(getAppContext(), ConsentOptions.GDPR, true);

            }
        }


        // adConfig comes from setAppId2, which load calls just before this method.
        BigoAdSdk.initialize(getAppContext(), adConfig, new BigoAdSdk.InitListener() {
            @Override
            public void onInitialized() {

                // The request stamps its own activated time at init completion, so it can be later
                // than the one in adConfig.
                adRequest =
                        new InterstitialAdRequest.Builder()
                                .withSlotId(adUnitId)
                                .withActivatedTime(System.currentTimeMillis()/1000)
                                .build();

                new InterstitialAdLoader.Builder()
                        .withAdLoadListener(new AdLoadListener<InterstitialAd>() {
                            @Override
                            public void onAdLoaded(InterstitialAd ad) {
                                // The ad is stored before notifyLoaded, so show2 called from
                                // onLoaded finds it.
                                interstitialAd=ad;
                                notifyLoaded();

                                interstitialAd.setAdInteractionListener(new MyInterstitialAdListener());
                            }

                            @Override
                            public void onError(AdError adError) {
                                notifyFailed(0);
                            }
                        })
                        .build()
                        .loadAd(adRequest);
            }
        });

    }

    /**
     * Forwards open, close, click and error events to the base notify methods. Impressions are not
     * forwarded, and errors report code 0.
     */
    private class MyInterstitialAdListener implements AdInteractionListener {
        @Override
        public void onAdOpened() {
            notifyOpened();
        }

        @Override
        public void onAdClosed() {
            notifyClosed();
        }

        @Override
        public void onAdClicked() {
            notifyClicked();
        }

        @Override
        public void onAdError(AdError adError) {
            notifyFailed(0);
        }

        @Override
        public void onAdImpression() {

        }
    }

    @Override
    public void destroy() {
        // Nulling the field makes show2 skip showing after destroy.
        if(interstitialAd!=null){
            interstitialAd.destroy();
            interstitialAd=null;
        }
    }
}
