/*
 * Wraps the InMobi banner SDK behind the BaseAdapter lifecycle. setAppId2 must run before
 * requestAd, because requestAd passes the stored account id to InMobiSdk.init along with a GDPR
 * object built from ConsentManager. When initialization succeeds, requestAd builds a full-screen
 * banner that reports through the shared adListener, then loads it. show2 opens AdActivity and,
 * after a delay, adds the banner to that activity's view tagged "frame". destroy releases the
 * banner if one was created.
 */
package com.drasavel.internal.adapter;

import android.content.Intent;
import android.graphics.Point;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.inmobi.ads.AdMetaInfo;
import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiBanner;
import com.inmobi.ads.listeners.BannerAdEventListener;
import com.inmobi.sdk.InMobiSdk;
import com.inmobi.sdk.SdkInitializationListener;
import com.drasavel.internal.consent.ConsentManager;
import com.drasavel.internal.inmobiads.AdActivity;
import com.drasavel.model.AdConfig2;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class InMobiBannerAdapter extends BaseAdapter {

    /**
     * Created only in the successful init callback of requestAd, so it stays null if init fails or
     * requestAd never ran.
     */
    private InMobiBanner banner;
    /**
     * Set by setAppId2 and read only when requestAd initializes the SDK.
     */
    private String accountId;

    /**
     * A single listener instance forwards SDK events to the BaseAdapter notify methods. Reward and
     * leave-application events are only logged.
     */
    private BannerAdEventListener adListener = new BannerAdEventListener() {
        @Override
        public void onAdDismissed(InMobiBanner banner) {
            Log.d("####", "onAdDismissed");
            notifyClosed();
        }

        @Override
        public void onAdDisplayed(InMobiBanner banner) {
            Log.d("####", "onAdDisplayed");
            notifyOpened();
        }

        @Override
        public void onRewardsUnlocked(InMobiBanner banner, Map<Object, Object> map) {
            Log.d("####", "onRewardsUnlocked");
        }

        @Override
        public void onUserLeftApplication(InMobiBanner banner) {
            Log.d("####", "onUserLeftApplication");
        }

        @Override
        public void onAdLoadSucceeded(InMobiBanner banner, AdMetaInfo adMetaInfo) {

            Log.d("####", "onAdLoadSucceeded with bid "
                    + adMetaInfo.getBid());
            notifyLoaded();
        }

        @Override
        public void onAdLoadFailed(InMobiBanner banner, InMobiAdRequestStatus inMobiAdRequestStatus) {
            Log.d("####", "Banner ad failed to load with error: " +
                    inMobiAdRequestStatus.getMessage());
            // Every load error is reported with code 0; the SDK message only goes to the log.
            notifyFailed(0);
        }

        @Override
        public void onAdClicked(InMobiBanner banner, Map<Object, Object> map) {
            Log.d("####", "onAdClicked");
            notifyClicked();
        }
    };


    public InMobiBannerAdapter(AdConfig2 adConfig, AdEventListener adEventListener) {
        super(adConfig, adEventListener);
    }

    @Override
    public void show2() {
        // 打开一个窗口用于放置横幅
        getActivity().startActivity(new Intent(getAppContext(), AdActivity.class));
        // The attach waits 500 ms so AdActivity can start and become the current activity. Any
        // exception, such as a missing "frame" view, is printed and reported as a failure.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    // When no current activity is found, the runnable ends without reporting
                    // success or failure.
                    if (findCurrentActivity() != null){
                        View decorView = findCurrentActivity().getWindow().getDecorView();
                        View rootView = decorView.getRootView();
                        attachBanner(rootView);
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                    notifyFailed(0);
                }
            }
        }, 500);
    }

    @Override
    public void setAppId2(String appId) {
        this.accountId = appId;
    }

    @Override
    protected void requestAd(final String placementId) {

        JSONObject consent = new JSONObject();
        try {
            int status = ConsentManager.getInstance(getAppContext()).getConsentStatus();
            // Status 0 gives gdpr "0" with consent available. Status 1 gives gdpr "1" with consent
            // available. Any other value, such as 2, gives gdpr "1" with consent marked
            // unavailable.
            if (status == 0) {
                consent.put("gdpr", "0");
                consent.put("gdpr_consent_available", true);
            } else {
                consent.put("gdpr", "1");
                if (status == 1) {
                    consent.put("gdpr_consent_available", true);
                } else {
                    consent.put("gdpr_consent_available", false);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        InMobiSdk.init(getActivity()
                , accountId
                , consent
                , new SdkInitializationListener() {
                    @Override
                    public void onInitializationComplete(Error error) {
                        if (null == error) {
                            // The placement id must be a decimal long; a non-numeric id throws
                            // NumberFormatException inside this callback.
                            long id = Long.parseLong(placementId);
                            banner = new InMobiBanner(getAppContext(), id);
                            banner.setListener(adListener);
                            banner.setAnimationType(InMobiBanner.AnimationType.ANIMATION_OFF);

                            Point point = new Point();
                            // The banner gets the display's full pixel size, for example 1080 by
                            // 1920, so it fills the AdActivity frame.
                            getActivity().getWindowManager().getDefaultDisplay().getSize(point);
                            banner.setGravity(Gravity.CENTER);
                            banner.setBannerSize(point.x,point.y);
                            banner.load();
                        } else {
                            Log.e("###", "InMobi SDK Initialization failed: "
                                    + error.getMessage());
                            notifyFailed(0);
                        }
                    }
                });
    }

    @Override
    public void destroy() {
        if (null != banner) {
            banner.destroy();
        }
    }

    /**
     * The parameter is the current activity's root view. If no FrameLayout tagged "frame" exists,
     * frame is null and addView throws, which the runnable in show2 catches and reports as a
     * failure.
     */
    private void attachBanner(View decorView) {
        FrameLayout frame = (FrameLayout) decorView.findViewWithTag("frame");
        frame.addView(banner);
        // Child 0 is the frame's original first child, since the banner was appended after it;
        // bringing it to front keeps it drawn above the banner.
        View topBar = frame.getChildAt(0);
        topBar.bringToFront();
    }
}
