/*
 * Loads and shows a Mintegral interstitial through the BaseAdapter lifecycle. setAppId2 splits a
 * combined "app/unit" string into appId and unitId, and requestAd needs both. If either is
 * missing, requestAd fails at once; otherwise it applies consent and initializes the SDK. On init
 * success it builds a handler from the placement id's own two slash-separated parts and loads it.
 * Listener events map to the notify methods, and resource readiness is the loaded signal; show2
 * then plays the ad through the handler.
 */
package com.drasavel.internal.adapter;

import com.drasavel.internal.consent.ConsentManager;
import com.drasavel.model.AdConfig2;
import com.mbridge.msdk.MBridgeSDK;
import com.mbridge.msdk.newinterstitial.out.MBNewInterstitialHandler;
import com.mbridge.msdk.newinterstitial.out.NewInterstitialListener;
import com.mbridge.msdk.out.MBridgeIds;
import com.mbridge.msdk.out.MBridgeSDKFactory;
import com.mbridge.msdk.out.RewardInfo;
import com.mbridge.msdk.out.SDKInitStatusListener;

import java.util.HashMap;
import java.util.Map;

public class MintegralInterstitialAdapter extends BaseAdapter {
    private MBridgeSDK sdk;
    /**
     * Assigned only after init succeeds and the placement id splits into two parts; show2 uses it
     * directly, so it needs a completed requestAd first.
     */
    private MBNewInterstitialHandler interstitial;
    private String appId;
    private String unitId;

    public MintegralInterstitialAdapter(AdConfig2 adConfig2, AdEventListener adEventListener) {
        super(adConfig2, adEventListener);
    }

    @Override
    public void show2() {
        interstitial.show();
    }

    @Override
    @Deprecated
    protected void setAppId2(String appId) {

        // For example, "123/456" gives appId "123" and unitId "456". "123" splits into one part
        // and "1/2/3" into three, and both leave the fields null.
        String[] tmp = appId.split("/");
        if (tmp.length == 2) {
            this.appId = tmp[0];
            this.unitId = tmp[1];
        } else {
            this.appId = null;
            this.unitId = null;
        }
    }

    @Override
    protected void requestAd(final String placementId) {
        // Covers a malformed id from setAppId2, or setAppId2 never having run, before any SDK
        // call.
        if (null == appId || null == unitId) {
            notifyFailed(0);
            return;
        }
        sdk = MBridgeSDKFactory.getMBridgeSDK();
        Map<String, String> property = sdk.getMBConfigurationMap(appId, unitId);
        // 1 is passed unless the consent status is 2, which lowers it to 0.
        int status = 1;

        // consent status 2: user declined
        if (ConsentManager.getInstance(getAppContext()).getConsentStatus() == 2) {
            status = 0;
        }

        sdk.setConsentStatus(getActivity()
                , status);
        sdk.init(property
                , getAppContext()
                , new SDKInitStatusListener() {
                    @Override
                    public void onInitSuccess() {
                        // Uses the same two-part rule, so "a/b" gives tmp[0] "a" and tmp[1] "b".
                        // The preload below runs before this check and passes the whole placement
                        // string as app_key.
                        String[] tmp = placementId.split("/");
                        Map<String, Object> params = new HashMap<String, Object>();
                        params.put("app_id", appId);
                        params.put("app_key", placementId);
                        sdk.preload(params);
                        // A malformed placement is reported with code 0, while an SDK init failure
                        // below uses code 1.
                        if (tmp.length != 2) {
                            notifyFailed(0);
                            return;
                        }
                        interstitial = new MBNewInterstitialHandler(getAppContext()
                                , tmp[0]
                                , tmp[1]);
                        interstitial.setInterstitialVideoListener(new NewInterstitialListener() {

                            @Override
                            public void onShowFail(MBridgeIds mBridgeIds, String s) {
                                notifyFailed(0);
                            }

                            @Override
                            public void onAdClose(MBridgeIds mBridgeIds, RewardInfo rewardInfo) {
                                notifyClosed();
                            }

                            @Override
                            public void onAdShow(MBridgeIds mBridgeIds) {
                                notifyOpened();
                            }

                            @Override
                            public void onAdClicked(MBridgeIds mBridgeIds) {
                                notifyClicked();
                            }

                            // Endcard, video-complete, campaign-load and reward-close events are
                            // ignored and reach no notify method.
                            @Override
                            public void onEndcardShow(MBridgeIds mBridgeIds) {

                            }

                            @Override
                            public void onVideoComplete(MBridgeIds mBridgeIds) {

                            }


                            @Override
                            public void onLoadCampaignSuccess(MBridgeIds mBridgeIds) {

                            }

                            // Only this callback reports loaded, so callers hear of the ad once
                            // its resources are ready, not at campaign success.
                            @Override
                            public void onResourceLoadSuccess(MBridgeIds mBridgeIds) {
                                // 准备好，表示可以show
                                notifyLoaded();

                            }

                            @Override
                            public void onResourceLoadFail(MBridgeIds mBridgeIds, String s) {
                                notifyFailed(0);
                            }

                            @Override
                            public void onAdCloseWithNIReward(MBridgeIds mBridgeIds, RewardInfo rewardInfo) {

                            }
                        });
                        interstitial.load();
                    }

                    @Override
                    public void onInitFail(String s) {
                        notifyFailed(1);
                    }
                });
    }

    @Override
    public void destroy() {

    }
}
