// Stand-in for the InMobi SDK (not the real SDK): init succeeds for a non-empty account id; consent kept as state.
package com.inmobi.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

public final class InMobiSdk {
    private static JSONObject consent;
    private static boolean initialized;

    private InMobiSdk() {
    }

    public static void init(Context context, String accountId, JSONObject consentObject, SdkInitializationListener listener) {
        consent = consentObject;
        new Handler(Looper.getMainLooper()).post(() -> {
            boolean ok = accountId != null && !accountId.isEmpty();
            initialized = ok;
            if (listener != null) {
                listener.onInitializationComplete(ok ? null : new Error("Invalid account id"));
            }
        });
    }
}
