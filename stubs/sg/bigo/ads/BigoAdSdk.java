// Stand-in for the Bigo Ads SDK (not the real SDK): initializes in memory and keeps consent as state.
package sg.bigo.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.EnumMap;
import java.util.Map;

import sg.bigo.ads.api.AdConfig;

/**
 * Initialize here makes no network call and only needs a non-empty app id.
 */
public class BigoAdSdk {

    private static final Map<ConsentOptions, Boolean> userConsent = new EnumMap<>(ConsentOptions.class);
    private static boolean initialized;

    public static void setUserConsent(Context context, ConsentOptions option, boolean consent) {
        userConsent.put(option, consent);
    }

    public static void initialize(Context context, AdConfig config, InitListener listener) {
        String appId = config == null ? null : config.getAppId();
        if (appId == null || appId.isEmpty()) {
            return;
        }
        initialized = true;
        new Handler(Looper.getMainLooper()).post(listener::onInitialized);
    }

    public interface InitListener {

        void onInitialized();
    }
}
