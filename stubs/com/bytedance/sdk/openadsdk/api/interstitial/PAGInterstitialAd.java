// Stand-in for the Pangle SDK (not the real SDK): fills for a non-empty slot id and shows once, no network.
package com.bytedance.sdk.openadsdk.api.interstitial;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * Any non-empty slot id fills at once with no network request; show ignores the activity and posts
 * showed then dismissed, and a second show does nothing.
 */
public class PAGInterstitialAd {
    private static final int ERROR_NO_FILL = 1;

    private PAGInterstitialAdInteractionListener interactionListener;
    private boolean shown;

    private PAGInterstitialAd() {
    }

    public static void loadAd(String slotId, PAGInterstitialRequest request, PAGInterstitialAdLoadListener listener) {
        boolean fill = slotId != null && !slotId.isEmpty();
        post(() -> {
            if (listener == null) return;
            if (fill) {
                listener.onAdLoaded(new PAGInterstitialAd());
            } else {
                listener.onError(ERROR_NO_FILL, "No fill");
            }
        });
    }

    public void setAdInteractionListener(PAGInterstitialAdInteractionListener listener) {
        interactionListener = listener;
    }

    public void show(Activity activity) {
        if (shown) return;
        shown = true;
        post(() -> {
            if (interactionListener != null) interactionListener.onAdShowed();
        });
        post(() -> {
            if (interactionListener != null) interactionListener.onAdDismissed();
        });
    }

    private static void post(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }
}
