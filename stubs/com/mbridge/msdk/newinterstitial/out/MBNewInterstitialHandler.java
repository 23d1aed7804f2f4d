// Stand-in for the Mintegral SDK (not the real SDK): loads and shows one interstitial, no network.
package com.mbridge.msdk.newinterstitial.out;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.mbridge.msdk.out.MBridgeIds;
import com.mbridge.msdk.out.RewardInfo;

/**
 * No network request is made: any non-empty ids fill, and show reports only onAdShow then
 * onAdClose, never clicks or video completion as the real SDK can.
 */
public class MBNewInterstitialHandler {
    private final String placementId;
    private final String unitId;
    private final MBridgeIds ids = new MBridgeIds();
    private NewInterstitialListener listener;
    private boolean loaded;

    public MBNewInterstitialHandler(Context context, String placementId, String unitId) {
        this.placementId = placementId;
        this.unitId = unitId;
    }

    public void setInterstitialVideoListener(NewInterstitialListener listener) {
        this.listener = listener;
    }

    public void load() {
        boolean fill = placementId != null && !placementId.isEmpty() && unitId != null && !unitId.isEmpty();
        if (!fill) {
            post(() -> {
                if (listener != null) listener.onResourceLoadFail(ids, "No fill");
            });
            return;
        }
        post(() -> {
            if (listener != null) listener.onLoadCampaignSuccess(ids);
        });
        post(() -> {
            loaded = true;
            if (listener != null) listener.onResourceLoadSuccess(ids);
        });
    }

    public void show() {
        if (!loaded) {
            post(() -> {
                if (listener != null) listener.onShowFail(ids, "Not loaded");
            });
            return;
        }
        loaded = false;
        post(() -> {
            if (listener != null) listener.onAdShow(ids);
        });
        post(() -> {
            if (listener != null) listener.onAdClose(ids, new RewardInfo());
        });
    }

    private static void post(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }
}
