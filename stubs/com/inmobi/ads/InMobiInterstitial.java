// Stand-in for the InMobi SDK (not the real SDK): fills for a placement id > 0; show reports displayed, then dismissed.
package com.inmobi.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.inmobi.ads.listeners.InterstitialAdEventListener;

/**
 * A placement id above 0 fills with no network; the listener is called without a null check; show
 * posts displayed then dismissed once per load.
 */
public class InMobiInterstitial {
    private final long placementId;
    private final InterstitialAdEventListener listener;
    private boolean ready;

    public InMobiInterstitial(Context context, long placementId, InterstitialAdEventListener listener) {
        this.placementId = placementId;
        this.listener = listener;
    }

    public void load() {
        post(() -> {
            if (placementId > 0) {
                ready = true;
                listener.onAdLoadSucceeded(this, new AdMetaInfo());
            } else {
                listener.onAdLoadFailed(this, new InMobiAdRequestStatus(InMobiAdRequestStatus.NO_FILL));
            }
        });
    }

    public void show() {
        if (!ready) {
            return;
        }
        ready = false;
        post(() -> listener.onAdDisplayed(this));
        post(() -> listener.onAdDismissed(this));
    }

    private static void post(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }
}
