/*
 * Loads and shows an interstitial through the InMobi SDK. setAppId2 stores the account id and
 * builds a consent JSON object from the stored consent status. requestAd parses the ad unit id as
 * a numeric placement and initializes the SDK with the account id and that JSON. On success it
 * creates and loads an InMobiInterstitial bound to adListener. The listener forwards display,
 * load, click and dismiss events to the base notify methods and logs each event.
 */
package com.drasavel.internal.adapter;

import android.util.Log;

import com.inmobi.ads.AdMetaInfo;
import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiInterstitial;
import com.inmobi.ads.listeners.InterstitialAdEventListener;
import com.inmobi.sdk.InMobiSdk;
import com.inmobi.sdk.SdkInitializationListener;
import com.drasavel.internal.consent.ConsentManager;
import com.drasavel.model.AdConfig2;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class InMobiAdapter extends BaseAdapter {
    private final String tag = "h";

    /**
     * Only display, load success, click and dismiss reach the base listener. Will-display,
     * received, rewards and left-application events are only logged, and both failure events
     * report code 0.
     */
    private final InterstitialAdEventListener adListener = new InterstitialAdEventListener() {

        public void onAdDisplayed(InMobiInterstitial inMobiInterstitial) {
            notifyOpened();
            Log.d("####","onAdDisplayed");

        }

        public void onAdWillDisplay(InMobiInterstitial inMobiInterstitial) {
            Log.d("####","onAdWillDisplay");
        }

        public void onAdDisplayFailed(InMobiInterstitial inMobiInterstitial) {
            notifyFailed(0);
            Log.d("####","onAdDisplayFailed");
        }

        @Override
        public void onAdLoadFailed(InMobiInterstitial inMobiInterstitial, InMobiAdRequestStatus inMobiAdRequestStatus) {
            notifyFailed(0);
            Log.d("####","onAdLoadFailed"+inMobiAdRequestStatus.getMessage());

        }

        @Override
        public void onAdLoadSucceeded(InMobiInterstitial inMobiInterstitial, AdMetaInfo adMetaInfo) {
            notifyLoaded();
            Log.d("####","onAdLoadSucceeded");

        }

        public void onAdReceived(InMobiInterstitial inMobiInterstitial) {
            Log.d("####","onAdReceived");
        }

        @Override
        public void onAdClicked(InMobiInterstitial inMobiInterstitial, Map<Object, Object> map) {
            notifyClicked();
            Log.d("####","onAdClicked");
        }

        @Override
        public void onUserLeftApplication(InMobiInterstitial inMobiInterstitial) {
            // Leaving the app is only logged; onAdDismissed reports the close.
            Log.d("####","onUserLeftApplication");
        }

        @Override
        public void onRewardsUnlocked(InMobiInterstitial inMobiInterstitial, Map<Object, Object> map) {
            Log.d("####","onRewardsUnlocked");
        }

        @Override
        public void onAdDismissed(InMobiInterstitial inMobiInterstitial) {
            Log.d("####","onAdDismissed");
            notifyClosed();
        }
    };


    @Override
    public void show2() {


            // interstitial is set only after SDK init succeeds, so show2 must follow a reported
            // load.
            interstitial.show();

    }

    public InMobiAdapter(AdConfig2 placement, AdEventListener listener) {
        super(placement, listener);

    }

    private InMobiInterstitial interstitial;
    private String accountId;
    private JSONObject consentJson;

    @Override
    public void setAppId2(String id) {
        // A fresh object is built on every load, so it reflects the consent status at that moment.
        consentJson=new JSONObject();

        accountId=id;
        try {

            int consentStatus = ConsentManager.getInstance(getAppContext()).getConsentStatus();
            // Status 0 gives gdpr "0" with consent available true, and status 1 gives gdpr "1"
            // with true. Any other status, such as 2, gives gdpr "1" with false.
            if(consentStatus==0){
                consentJson.put("gdpr", "0");
                consentJson.put("gdpr_consent_available", true);
            }else {
                consentJson.put("gdpr", "1");

                if(consentStatus==1){
                    consentJson.put("gdpr_consent_available", true);

                }else {
                    consentJson.put("gdpr_consent_available", false);
                }

            }


        } catch (JSONException e) {
            // If a put throws, the exception is printed and the partly filled object is still
            // passed to init in requestAd.
            e.printStackTrace();
        }
    }

    @Override
    protected void requestAd(String adUnitId) {
        // adUnitId must be a decimal long, e.g. "1234567890123". Otherwise the parse throws, load
        // prints it, and a failure is reported.
        final long placementId = Long.parseLong(adUnitId);


        // accountId and consentJson both come from setAppId2, which load calls just before this
        // method.
        InMobiSdk.init(getAppContext(), accountId, consentJson, new SdkInitializationListener() {


            @Override
            public void onInitializationComplete(Error error) {
                // A non-null Error reports failure code 0, and no interstitial is created.
                if (null == error) {
                    // A new interstitial replaces the field on each successful init, so show2
                    // always shows the latest one.
                    interstitial = new InMobiInterstitial(getAppContext(), placementId, adListener);

                    interstitial.load();

                } else {
                    notifyFailed(0);
                }
            }
        });





    }



    /**
     * No SDK resources are released here, and interstitial keeps its last value.
     */
    @Override
    public void destroy() {

    }
}
