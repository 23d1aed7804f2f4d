// Stand-in for the Vungle SDK (not the real SDK): fills for a non-empty placement id; the listener is read when each posted task runs.
package com.vungle.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd extends BaseAd {
    private final String placementId;
    private final AdConfig config;
    private InterstitialAdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context, String placementId, AdConfig config) {
        this.placementId = placementId;
        this.config = config;
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    /**
     * The adMarkup argument is ignored here; the real SDK loads the bid response it carries.
     */
    public void load(String adMarkup) {
        boolean ok = placementId != null && !placementId.isEmpty();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (ok) {
                loaded = true;
            }
            if (listener == null) {
                return;
            }
            if (ok) {
                listener.onAdLoaded(this);
            } else {
                listener.onAdFailedToLoad(this, new VungleError(VungleError.NO_FILL, "No fill"));
            }
        });
    }

    public boolean canPlayAd() {
        return loaded;
    }

    /**
     * No onAdImpression is ever sent here, unlike the real SDK.
     */
    public void play(Activity activity) {
        Handler handler = new Handler(Looper.getMainLooper());
        if (!loaded) {
            handler.post(() -> {
                if (listener != null) {
                    listener.onAdFailedToPlay(this,
                            new VungleError(VungleError.AD_NOT_LOADED, "Ad not loaded"));
                }
            });
            return;
        }
        loaded = false;
        handler.post(() -> {
            if (listener != null) {
                listener.onAdStart(this);
            }
        });
        handler.post(() -> {
            if (listener != null) {
                listener.onAdEnd(this);
            }
        });
    }
}
