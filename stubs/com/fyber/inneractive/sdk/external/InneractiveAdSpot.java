// Stand-in for the Fyber Marketplace (Inneractive) SDK (not the real SDK): fills a request with a non-empty spot id.
package com.fyber.inneractive.sdk.external;

import android.os.Handler;
import android.os.Looper;

/**
 * Any non-empty spot id fills without a network request; only the last unit controller added is
 * kept, and destroy clears readiness and the request listener.
 */
public class InneractiveAdSpot {
    private RequestListener requestListener;
    private InneractiveUnitController unitController;
    boolean ready;

    InneractiveAdSpot() {
    }

    public void addUnitController(InneractiveUnitController controller) {
        unitController = controller;
        controller.adSpot = this;
    }

    public InneractiveUnitController getSelectedUnitController() {
        return unitController;
    }

    public void setRequestListener(RequestListener listener) {
        requestListener = listener;
    }

    public void requestAd(InneractiveAdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            RequestListener listener = requestListener;
            if (request.spotId != null && !request.spotId.isEmpty()) {
                ready = true;
                if (listener != null) {
                    listener.onInneractiveSuccessfulAdRequest(this);
                }
            } else if (listener != null) {
                listener.onInneractiveFailedAdRequest(this, InneractiveErrorCode.NO_FILL);
            }
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void destroy() {
        ready = false;
        requestListener = null;
    }

    public interface RequestListener {
        void onInneractiveSuccessfulAdRequest(InneractiveAdSpot adSpot);

        void onInneractiveFailedAdRequest(InneractiveAdSpot adSpot, InneractiveErrorCode errorCode);
    }
}
