/*
 * Loads and shows an interstitial through the Criteo SDK. setAppId2 stores the id that is passed
 * to the SDK builder. On the first request in the process, requestAd initializes the SDK with the
 * current unit, sets the US privacy opt-out from consent, and then reports a failure with code 0
 * instead of loading. After a successful init, each request creates a CriteoInterstitial bound to
 * adListener and loads it, and show2 displays it once it reports loaded.
 */
package com.drasavel.internal.adapter;

import android.util.Log;

import logging.Logger;

import com.criteo.publisher.Criteo;
import com.criteo.publisher.CriteoErrorCode;
import com.criteo.publisher.CriteoInitException;
import com.criteo.publisher.CriteoInterstitial;
import com.criteo.publisher.CriteoInterstitialAdListener;
import com.criteo.publisher.model.InterstitialAdUnit;
import com.drasavel.internal.consent.ConsentManager;
import com.drasavel.model.AdConfig2;

import java.util.ArrayList;
import java.util.List;

public final class CriteoAdapter extends BaseAdapter {

    private CriteoInterstitial interstitial;
    private Logger logger = Logger.getLogger(CriteoAdapter.class);


    public CriteoAdapter(AdConfig2 placement, AdEventListener listener) {
        super(placement, listener);
    }

    @Override
    protected void requestAd(String adUnitId) {



        // Built on every request, so the interstitial branch always uses the unit for the current
        // adUnitId.
        adUnit = new InterstitialAdUnit(adUnitId);

        // initialized is static, so this branch runs once per process across all CriteoAdapter
        // instances, until init succeeds.
        if(!initialized){


            List adUnits = new ArrayList<>();
            adUnits.add(adUnit);



            try {
                // If init throws, initialized stays false and the next request tries init again.
                new Criteo.Builder(getActivity().getApplication(), placementId)
                        .adUnits(adUnits)
                        .init();
                initialized=true;
            } catch (CriteoInitException e) {
                Log.d("Ads", "Failed to initialize Criteo SDK", e);
            }

            if (Criteo.getInstance() != null) {

                // Status 2 sets the US privacy opt-out to true, and any other status sets it to
                // false.
                if(ConsentManager.getInstance(getAppContext()).getConsentStatus()==2){
                    Criteo.getInstance().setUsPrivacyOptOut(true);

                }else {
                    Criteo.getInstance().setUsPrivacyOptOut(false);

                }

            }

            // Code 0 is reported whether init succeeded or threw.
            notifyFailed(0);


        }else {

            Log.d("###","load");

            interstitial = new CriteoInterstitial(getActivity().getBaseContext(),adUnit);

            interstitial.setCriteoInterstitialAdListener(adListener);
            interstitial.loadAd();
        }
    }

    @Override
    protected void setAppId2(String id) {
        super.setAppId2(id);
        logger.debug("preload");

        placementId=id;
    }

    /**
     * Shared by every instance, so one successful init covers all later CriteoAdapter requests in
     * the process.
     */
    private static boolean initialized;
    private InterstitialAdUnit adUnit;

    @Override
    public void show2() {


        if(interstitial!=null){
            if(interstitial.isAdLoaded()){

                interstitial.show();
                logger.debug("open");
            }

        }
    }

    CriteoInterstitialAdListener adListener=new CriteoInterstitialAdListener() {
        @Override
        public void onAdReceived() {

            notifyLoaded();
        }

        @Override
        public void onAdFailedToReceive(CriteoErrorCode criteoErrorCode) {

            // The failure code is the enum constant's ordinal position in CriteoErrorCode.
            notifyFailed(criteoErrorCode.ordinal());
        }

        @Override
        public void onAdOpened() {

            notifyOpened();
        }

        // Leaving the application is not a close; onAdClosed follows when the ad closes.
        @Override
        public void onAdLeftApplication() {
        }

        @Override
        public void onAdClosed() {

            notifyClosed();
        }

        @Override
        public void onAdClicked() {
            notifyClicked();
        }
    };

    @Override
    public void destroy() {
        if(interstitial!=null){
            // Only the reference is dropped; no SDK destroy call is made.
            interstitial=null;
            logger.debug("clear");
        }
    }
    /**
     * setAppId2 replaces this on each load before requestAd reads it.
     */
    private String placementId="B-000000";
}
