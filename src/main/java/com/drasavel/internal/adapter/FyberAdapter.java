/*
 * Loads and shows a fullscreen video interstitial through the Fyber Marketplace SDK. setAppId2
 * stores the app id. requestAd sets GDPR consent, initializes the SDK with that id and, on
 * success, replaces any earlier ad spot with a new one. The new spot carries a fullscreen unit
 * controller, a video content controller and eventsListener, and then requests an ad for the given
 * spot id. Load results come through a request listener and display events through eventsListener,
 * and both reach the base notify methods. show2 asks a ready spot for its selected controller and
 * shows it on the current activity.
 */
package com.drasavel.internal.adapter;

import com.fyber.inneractive.sdk.external.InneractiveAdManager;
import com.fyber.inneractive.sdk.external.InneractiveAdRequest;
import com.fyber.inneractive.sdk.external.InneractiveAdSpot;
import com.fyber.inneractive.sdk.external.InneractiveAdSpotManager;
import com.fyber.inneractive.sdk.external.InneractiveErrorCode;
import com.fyber.inneractive.sdk.external.InneractiveFullscreenAdEventsListener;
import com.fyber.inneractive.sdk.external.InneractiveFullscreenUnitController;
import com.fyber.inneractive.sdk.external.InneractiveFullscreenVideoContentController;
import com.fyber.inneractive.sdk.external.InneractiveUnitController;
import com.fyber.inneractive.sdk.external.OnFyberMarketplaceInitializedListener;
import com.drasavel.internal.consent.ConsentManager;
import com.drasavel.model.AdConfig2;

public final class FyberAdapter extends BaseAdapter {

    public FyberAdapter(AdConfig2 placement, AdEventListener listener) {
        super(placement, listener);
    }

    private InneractiveAdSpot adSpot;

    @Override
    public void setAppId2(String id) {
        appId=id;
    }
    private String appId;

    @Override
    public void show2() {


        // show2 reads adSpot directly, so it must be called after a load has created the spot.
        if (adSpot.isReady())
        {



        // The cast holds because the only unit controller requestAd adds to the spot is an
        // InneractiveFullscreenUnitController.
        InneractiveFullscreenUnitController controller = (InneractiveFullscreenUnitController) adSpot.getSelectedUnitController();
        controller.show(getActivity());
        }

    }

    @Override
    protected void requestAd(final String adUnitId) {


        int consentStatus = ConsentManager.getInstance(getAppContext()).getConsentStatus();
        // Status 2 withholds GDPR consent and status 1 grants it; other values leave the SDK
        // setting unchanged.
        if(consentStatus==2){
            InneractiveAdManager.setGdprConsent(false);


        }else {
            if(consentStatus==1){

                InneractiveAdManager.setGdprConsent(true);

            }
        }


        // appId comes from setAppId2, which load calls before this method.
        InneractiveAdManager.initialize(getAppContext(), appId, new OnFyberMarketplaceInitializedListener() {
            @Override
            public void onFyberMarketplaceInitialized(FyberInitStatus fyberInitStatus) {
                {

                    // Any status other than SUCCESSFULLY reports failure code 0 without creating a
                    // spot.
                    if (fyberInitStatus == OnFyberMarketplaceInitializedListener.FyberInitStatus.SUCCESSFULLY) {
                        // Create the ad spot, destroying the one from an earlier request
                        destroy();
                        adSpot = InneractiveAdSpotManager.get().createSpot();

                        // Create the fullscreen controller
                        InneractiveFullscreenUnitController fullscreenUnitController = new InneractiveFullscreenUnitController();

                        InneractiveFullscreenVideoContentController videoContentController = new InneractiveFullscreenVideoContentController();
                        fullscreenUnitController.addContentController(videoContentController);

                        // add interstitial event listener
                        fullscreenUnitController.setEventsListener(eventsListener);
                        // The controller is attached before the request, so the spot has a unit to
                        // fill and display events reach eventsListener.
                        adSpot.addUnitController(fullscreenUnitController);



                        // Add listener to monitor ad loading
                        InneractiveAdSpot.RequestListener requestListener = new InneractiveAdSpot.RequestListener() {
                            // Ad loaded callback
                            @Override
                            public void onInneractiveSuccessfulAdRequest(InneractiveAdSpot fyberAd) {
                                // Ad is ready for display
                                notifyLoaded();
                            }

                            // Ad failed to load callback
                            @Override
                            public void onInneractiveFailedAdRequest(InneractiveAdSpot fyberAd, InneractiveErrorCode errorCode) {
                                // The SDK error code is dropped, and the failure is reported with
                                // code 0.
                                notifyFailed(0);
                            }
                        };
                        // The request listener is set before requestAd, so the success or failure
                        // of this request reaches it.
                        adSpot.setRequestListener(requestListener);
                        // Send the ad request
                        InneractiveAdRequest inneractiveAdRequest=new InneractiveAdRequest(adUnitId);
                        adSpot.requestAd(inneractiveAdRequest);

                    } else {
                        // Marketplace did not initialize
                        notifyFailed(0);
                    }
                }
            }
        });


    }

    /**
     * Opened is reported on impression, dismissal is reported as closed, and display errors report
     * code 0.
     */
    InneractiveFullscreenAdEventsListener eventsListener=new InneractiveFullscreenAdEventsListener() {
        @Override
        public void onAdImpression(InneractiveAdSpot inneractiveAdSpot) {
            notifyOpened();
        }

        @Override
        public void onAdClicked(InneractiveAdSpot inneractiveAdSpot) {
            notifyClicked();

        }

        // Browser and external-app events are not forwarded.
        @Override
        public void onAdWillCloseInternalBrowser(InneractiveAdSpot inneractiveAdSpot) {

        }

        @Override
        public void onAdWillOpenExternalApp(InneractiveAdSpot inneractiveAdSpot) {

        }

        @Override
        public void onAdEnteredErrorState(InneractiveAdSpot inneractiveAdSpot, InneractiveUnitController.AdDisplayError adDisplayError) {

            notifyFailed(0);
        }

        @Override
        public void onAdDismissed(InneractiveAdSpot inneractiveAdSpot) {

            notifyClosed();
        }
    };



    @Override
    public void destroy() {
        // Nulling the field keeps the destroy call at the next successful init from destroying the
        // same spot twice.
        if(adSpot!=null){
            adSpot.destroy();
            adSpot=null;
        }
    }
}
