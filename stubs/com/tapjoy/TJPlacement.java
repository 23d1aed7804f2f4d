// Stand-in for the Tapjoy SDK (not the real SDK): a request fills for a non-empty name; ready comes in a later post.
package com.tapjoy;

import android.os.Handler;
import android.os.Looper;

/**
 * Any non-empty name fills here without a server request, unlike the real SDK, and no click or
 * reward callback is ever sent.
 */
public class TJPlacement {
    private final String name;
    private final TJPlacementListener listener;
    private boolean contentAvailable;
    private boolean contentReady;

    TJPlacement(String name, TJPlacementListener listener) {
        this.name = name;
        this.listener = listener;
    }

    public String getName() {
        return name;
    }

    public boolean isContentAvailable() {
        return contentAvailable;
    }

    public boolean isContentReady() {
        return contentReady;
    }

    public void requestContent() {
        Handler handler = new Handler(Looper.getMainLooper());
        if (name == null || name.isEmpty()) {
            handler.post(() -> listener.onRequestFailure(this, new TJError(0, "No fill")));
            return;
        }
        handler.post(() -> {
            contentAvailable = true;
            listener.onRequestSuccess(this);
        });
        handler.post(() -> {
            contentReady = true;
            listener.onContentReady(this);
        });
    }

    public void showContent() {
        contentReady = false;
        contentAvailable = false;
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(() -> listener.onContentShow(this));
        handler.post(() -> listener.onContentDismiss(this));
    }
}
