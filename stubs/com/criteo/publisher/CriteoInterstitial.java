// Stand-in for the Criteo SDK (not the real SDK): fills locally for a non-empty ad unit id, shows as opened then closed.
package com.criteo.publisher;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.criteo.publisher.model.InterstitialAdUnit;

/**
 * Any non-empty ad unit id fills locally with no bidding or network; isAdLoaded turns true only
 * once the posted load task runs, and show posts opened then closed and needs a new load
 * afterwards.
 */
public class CriteoInterstitial {

    private final InterstitialAdUnit adUnit;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private CriteoInterstitialAdListener listener;
    private boolean loaded;

    public CriteoInterstitial(Context context, InterstitialAdUnit adUnit) {
        this.adUnit = adUnit;
    }

    public void setCriteoInterstitialAdListener(CriteoInterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        String adUnitId = adUnit == null ? null : adUnit.getAdUnitId();
        boolean fill = adUnitId != null && !adUnitId.isEmpty();
        handler.post(() -> {
            loaded = fill;
            if (listener == null) {
                return;
            }
            if (fill) {
                listener.onAdReceived();
            } else {
                listener.onAdFailedToReceive(CriteoErrorCode.ERROR_CODE_NO_FILL);
            }
        });
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        handler.post(() -> {
            if (listener != null) {
                listener.onAdOpened();
            }
        });
        handler.post(() -> {
            if (listener != null) {
                listener.onAdClosed();
            }
        });
    }
}
