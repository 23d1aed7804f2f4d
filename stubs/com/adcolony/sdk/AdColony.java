// Stand-in for the AdColony SDK (not the real SDK): configures in memory and fills zone requests locally.
package com.adcolony.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class AdColony {

    private static boolean configured;
    private static AdColonyAppOptions appOptions;

    /**
     * The activity and zone id are ignored in this stub, and only a non-empty app id decides
     * success.
     */
    public static boolean configure(Activity activity, AdColonyAppOptions options, String appId, String zoneId) {
        appOptions = options;
        configured = appId != null && !appId.isEmpty();
        return configured;
    }

    public static boolean requestInterstitial(String zoneId, AdColonyInterstitialListener listener) {
        boolean fill = configured && zoneId != null && !zoneId.isEmpty();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (fill) {
                listener.onRequestFilled(new AdColonyInterstitial(listener));
            } else {
                listener.onRequestNotFilled(new AdColonyZone(zoneId));
            }
        });
        return true;
    }
}
