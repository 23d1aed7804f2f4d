/*
 * Requests and shows a Tapjoy placement. setAppId2 stores the SDK key, and requestAd sets connect
 * flags and user consent, then connects with that key. On a successful connect, requestPlacement
 * creates the placement with its listener and requests content. Content readiness is reported as
 * loaded, and show2 shows content only if it is ready.
 */
package com.drasavel.internal.adapter;

import android.util.Log;

import com.drasavel.internal.consent.ConsentManager;
import com.drasavel.model.AdConfig2;
import com.tapjoy.TJActionRequest;
import com.tapjoy.TJConnectListener;
import com.tapjoy.TJError;
import com.tapjoy.TJPlacement;
import com.tapjoy.TJPlacementListener;
import com.tapjoy.TJPrivacyPolicy;
import com.tapjoy.Tapjoy;

import java.util.Hashtable;

public class TapjoyAdapter extends BaseAdapter {
    private String sdkKey;
    /**
     * Replaced by each requestPlacement call; show2 reads it, so show2 needs a prior placement
     * request.
     */
    private TJPlacement tjPlacement;

    public TapjoyAdapter(AdConfig2 adConfig2, AdEventListener adEventListener) {
        super(adConfig2, adEventListener);
    }

    @Override
    @Deprecated
    protected void setAppId2(String appId) {
        sdkKey = appId;
    }

    /**
     * Normally reached from the connect success callback. The current activity is registered first
     * so the SDK has an activity to show content on.
     */
    public void requestPlacement(String pName) {
        Tapjoy.setActivity(getActivity());
        // The callbacks read tjPlacement, which is assigned when getPlacement returns. That is
        // before requestContent starts the request.
        tjPlacement = Tapjoy.getPlacement(pName, new TJPlacementListener() {
            @Override
            public void onRequestSuccess(TJPlacement placement) {
                Log.d("###", "onRequestSuccess");
                // A successful request with no content counts as a failure; when content exists,
                // loaded comes later from onContentReady.
                if (!tjPlacement.isContentAvailable()) {
                    Log.d("###", "No content available for placement " + tjPlacement.getName());
                    notifyFailed(0);
                }
            }

            @Override
            public void onRequestFailure(TJPlacement placement, TJError tjError) {
                notifyFailed(0);
            }

            @Override
            public void onContentReady(TJPlacement placement) {
                notifyLoaded();
            }

            @Override
            public void onContentShow(TJPlacement placement) {
                notifyOpened();
            }

            @Override
            public void onContentDismiss(TJPlacement placement) {
                notifyClosed();
            }

            // Purchase and reward requests are ignored.
            @Override
            public void onPurchaseRequest(TJPlacement placement, TJActionRequest tjActionRequest, String s) {

            }

            @Override
            public void onRewardRequest(TJPlacement placement, TJActionRequest tjActionRequest, String s, int i) {

            }

            @Override
            public void onClick(TJPlacement placement) {
                notifyClicked();
            }
        });
        tjPlacement.requestContent();
    }

    @Override
    public void show2() {
        // Content that is not ready is reported as failure code 0, and showContent is not called.
        if (tjPlacement.isContentReady()) {
            tjPlacement.showContent();
        } else {
            notifyFailed(0);
        }
    }


    @Override
    protected void requestAd(final String placementName) {
        Hashtable<String, Object> connectFlags = new Hashtable<>();

        // The flag value is the string "true", not a Boolean.
        connectFlags.put("TJC_OPTION_DISABLE_ADVERTISING_ID_CHECK", "true");

        // consent status 2: user declined
        String consent = ConsentManager.getInstance(getAppContext()).getConsentStatus() == 2 ? "0" : "1";
        TJPrivacyPolicy.getInstance().setUserConsent(consent);

        // Connect with the SDK
        Tapjoy.connect(getAppContext(), sdkKey, connectFlags, new TJConnectListener() {
            @Override
            public void onConnectSuccess() {
                // Connected successfully
                // Ready for placement requests
                requestPlacement(placementName);
            }

            @Override
            public void onConnectFailure() {
                // Communication was unsuccessful
                notifyFailed(0);
            }
        });
    }

    @Override
    public void destroy() {
    }
}
