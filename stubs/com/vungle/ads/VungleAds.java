// Stand-in for the Vungle SDK (not the real SDK): init succeeds for a non-empty app id.
package com.vungle.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class VungleAds {
    private static boolean initialized;

    public static void init(Activity activity, String appId, InitializationListener listener) {
        boolean ok = appId != null && !appId.isEmpty();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (ok) {
                initialized = true;
                listener.onSuccess();
            } else {
                listener.onError(new VungleError(VungleError.INVALID_APP_ID, "Empty app id"));
            }
        });
    }
}
