// Stand-in for the Pangle SDK (not the real SDK): init succeeds for a non-empty app id, no network.
package com.bytedance.sdk.openadsdk.api.init;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Init stores the config, checks for a non-empty app id and posts success or failure on the main
 * thread, with no network work.
 */
public final class PAGSdk {
    private static final int ERROR_INIT = -1;

    private static boolean initialized;
    private static PAGConfig config;

    public interface PAGInitCallback {
        void success();

        void fail(int code, String message);
    }

    private PAGSdk() {
    }

    public static void init(Context context, PAGConfig config, PAGInitCallback callback) {
        PAGSdk.config = config;
        initialized = config != null && config.appId != null && !config.appId.isEmpty();
        boolean ok = initialized;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (callback == null) return;
            if (ok) {
                callback.success();
            } else {
                callback.fail(ERROR_INIT, "Empty app id");
            }
        });
    }
}
