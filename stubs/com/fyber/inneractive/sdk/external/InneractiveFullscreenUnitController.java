// Stand-in for the Fyber Marketplace (Inneractive) SDK (not the real SDK): show reports impression, then dismissed.
package com.fyber.inneractive.sdk.external;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * Show ignores the activity and content controller; for a ready spot it posts impression then
 * dismissed and clears readiness, so a second show does nothing.
 */
public class InneractiveFullscreenUnitController extends InneractiveUnitController {
    private InneractiveFullscreenAdEventsListener eventsListener;
    private InneractiveFullscreenVideoContentController contentController;

    public InneractiveFullscreenUnitController() {
    }

    public void addContentController(InneractiveFullscreenVideoContentController controller) {
        contentController = controller;
    }

    public void setEventsListener(InneractiveFullscreenAdEventsListener listener) {
        eventsListener = listener;
    }

    public void show(Activity activity) {
        InneractiveAdSpot spot = adSpot;
        if (spot == null || !spot.ready) {
            return;
        }
        spot.ready = false;
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(() -> {
            if (eventsListener != null) {
                eventsListener.onAdImpression(spot);
            }
        });
        handler.post(() -> {
            if (eventsListener != null) {
                eventsListener.onAdDismissed(spot);
            }
        });
    }
}
