/*
 * Loads and shows one interstitial through the AdColony SDK and turns its listener callbacks into
 * the BaseAdapter notify calls. load in the base class calls setAppId2 first, which stores the app
 * id. It then calls requestAd, which sets the GDPR consent string, configures the SDK with that id
 * and the zone, and requests an interstitial. The filled ad is kept in interstitial so show2 can
 * display it later.
 */
package com.drasavel.internal.adapter;

import com.adcolony.sdk.AdColony;
import com.adcolony.sdk.AdColonyAppOptions;
import com.adcolony.sdk.AdColonyInterstitial;
import com.adcolony.sdk.AdColonyInterstitialListener;
import com.adcolony.sdk.AdColonyZone;
import com.drasavel.internal.consent.ConsentManager;
import com.drasavel.model.AdConfig2;

public class AdColonyAdapter extends BaseAdapter {

    AdColonyInterstitial interstitial;
    String appId;

    public AdColonyAdapter(AdConfig2 placement, AdEventListener listener) {
        super(placement, listener);


    }

    @Override
    protected void requestAd(String adUnitId) {
        AdColonyAppOptions appOptions=new AdColonyAppOptions();

        // A consent status of 2 sends "0" as the GDPR consent string, and any other status,
        // including 0, sends "1".
        if(ConsentManager.getInstance(getAppContext()).getConsentStatus()==2){
            appOptions.setPrivacyConsentString("GDPR", "0");
        }else{
            appOptions.setPrivacyConsentString("GDPR", "1");
        }

        // appId is set only by setAppId2, so this relies on load having called it first. The ad
        // unit id is passed as the only zone.
        AdColony.configure(getActivity(), appOptions,appId, adUnitId);
        AdColony.requestInterstitial(adUnitId, new AdColonyInterstitialListener() {
            @Override
            public void onClicked(AdColonyInterstitial _ad) {
                notifyClicked();

            }

            @Override
            public void onClosed(AdColonyInterstitial _ad) {
                notifyClosed();

            }

            @Override
            public void onExpiring(AdColonyInterstitial ad) {
                // An expiring ad is reported as a failure with code 0, and interstitial is not
                // cleared here.
                notifyFailed(0);
            }

            // Leaving the application is not a close; onClosed follows when the ad closes.
            @Override
            public void onLeftApplication(AdColonyInterstitial _ad) {
            }

            @Override
            public void onOpened(AdColonyInterstitial ad) {
                notifyOpened();

            }

            @Override
            public void onRequestFilled(AdColonyInterstitial ad) {

                // The ad is stored before notifyLoaded, so a listener that calls show2 from
                // onLoaded finds it.
                interstitial=ad;
                notifyLoaded();
            }

            @Override
            public void onRequestNotFilled(AdColonyZone _zone) {
                notifyFailed(0);

            }
        });

    }

    @Override
    public void setAppId2(String id) {
        appId=id;
    }

    @Override
    public void show2() {
        if(interstitial!=null){
            interstitial.show();
        }
    }

    /**
     * Nothing is released here, and interstitial keeps its last ad.
     */
    @Override
    public void destroy() {

    }
}
