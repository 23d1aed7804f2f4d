// Stand-in for the Mintegral SDK (not the real SDK): init, consent and preload kept in memory.
package com.mbridge.msdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.mbridge.msdk.out.SDKInitStatusListener;

import java.util.HashMap;
import java.util.Map;

/**
 * Init here succeeds for any non-empty app id, ignoring the key and context, while the real SDK
 * verifies the app with its servers.
 */
public class MBridgeSDK {
    private static final String APP_ID = "app_id";
    private static final String APP_KEY = "app_key";

    private boolean initialized;
    private int consentStatus;
    private Map<String, Object> preloadParams;

    public Map<String, String> getMBConfigurationMap(String appId, String appKey) {
        Map<String, String> map = new HashMap<>();
        map.put(APP_ID, appId);
        map.put(APP_KEY, appKey);
        return map;
    }

    public void setConsentStatus(Activity activity, int status) {
        consentStatus = status;
    }

    public void init(Map<String, String> configuration, Context context, SDKInitStatusListener listener) {
        String appId = configuration == null ? null : configuration.get(APP_ID);
        initialized = appId != null && !appId.isEmpty();
        boolean ok = initialized;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) return;
            if (ok) {
                listener.onInitSuccess();
            } else {
                listener.onInitFail("Empty app id");
            }
        });
    }

    public void preload(Map<String, Object> params) {
        preloadParams = params;
    }
}
