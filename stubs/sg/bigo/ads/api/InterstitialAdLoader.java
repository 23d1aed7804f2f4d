// Stand-in for the Bigo Ads SDK (not the real SDK): fills a request locally for a non-empty slot id.
package sg.bigo.ads.api;

import android.os.Handler;
import android.os.Looper;

/**
 * Any non-empty slot id fills here locally, whereas the real loader requests an ad from Bigo's
 * servers.
 */
public class InterstitialAdLoader {

    private final AdLoadListener<InterstitialAd> listener;

    private InterstitialAdLoader(AdLoadListener<InterstitialAd> listener) {
        this.listener = listener;
    }

    public void loadAd(InterstitialAdRequest request) {
        String slotId = request == null ? null : request.slotId;
        boolean fill = slotId != null && !slotId.isEmpty();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) {
                return;
            }
            if (fill) {
                listener.onAdLoaded(new InterstitialAd());
            } else {
                listener.onError(new AdError(AdError.NO_FILL));
            }
        });
    }

    public static class Builder {

        private AdLoadListener<InterstitialAd> listener;

        public Builder withAdLoadListener(AdLoadListener<InterstitialAd> listener) {
            this.listener = listener;
            return this;
        }

        public InterstitialAdLoader build() {
            return new InterstitialAdLoader(listener);
        }
    }
}
