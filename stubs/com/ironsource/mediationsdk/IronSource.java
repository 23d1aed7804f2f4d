// Stand-in for the IronSource SDK (not the real SDK): static demand-only interstitial calls with in-memory state.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.ironsource.mediationsdk.demandOnly.ISDemandOnlyInterstitialListener;
import com.ironsource.mediationsdk.logger.IronSourceError;

import java.util.HashSet;
import java.util.Set;

/**
 * All state is static: init only checks for a non-empty app key, consent and mediation type are
 * stored but never read, and one listener serves every instance id.
 */
public final class IronSource {
    public enum AD_UNIT { INTERSTITIAL }

    private static String appKey;
    private static boolean initialized;
    private static boolean consent;
    private static String mediationType;
    private static ISDemandOnlyInterstitialListener listener;
    private static final Set<String> readyInstances = new HashSet<>();

    private IronSource() {
    }

    public static void initISDemandOnly(Context context, String appKey, AD_UNIT... adUnits) {
        IronSource.appKey = appKey;
        initialized = appKey != null && !appKey.isEmpty();
    }

    public static void setConsent(boolean consent) {
        IronSource.consent = consent;
    }

    public static void setMediationType(String mediationType) {
        IronSource.mediationType = mediationType;
    }

    public static void setISDemandOnlyInterstitialListener(ISDemandOnlyInterstitialListener listener) {
        IronSource.listener = listener;
    }

    public static void loadISDemandOnlyInterstitial(Activity activity, String instanceId) {
        boolean fill = initialized && instanceId != null && !instanceId.isEmpty();
        post(() -> {
            if (fill) {
                readyInstances.add(instanceId);
                if (listener != null) listener.onInterstitialAdReady(instanceId);
            } else if (listener != null) {
                listener.onInterstitialAdLoadFailed(instanceId, new IronSourceError(initialized ? "No fill" : "Not initialised"));
            }
        });
    }

    public static void showISDemandOnlyInterstitial(String instanceId) {
        // A load marks the instance id as ready, and one show consumes it; showing an id that was
        // never loaded, or was already shown, posts a show failure.
        if (!readyInstances.remove(instanceId)) {
            post(() -> {
                if (listener != null) listener.onInterstitialAdShowFailed(instanceId, new IronSourceError("No ad to show"));
            });
            return;
        }
        post(() -> {
            if (listener != null) listener.onInterstitialAdOpened(instanceId);
        });
        post(() -> {
            if (listener != null) listener.onInterstitialAdClosed(instanceId);
        });
    }

    private static void post(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }
}
