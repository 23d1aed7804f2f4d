// Stand-in for the InMobi SDK (not the real SDK): a plain view that fills for a placement id > 0 and reports displayed when attached.
package com.inmobi.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.inmobi.ads.listeners.BannerAdEventListener;

/**
 * A blank view with no ad content: the animation, gravity and size are stored but never read. A
 * placement id above 0 fills; without a listener, load leaves it unloaded. Displayed is posted on
 * attach only when loaded.
 */
public class InMobiBanner extends View {
    private final long placementId;
    private BannerAdEventListener listener;
    private AnimationType animationType;
    private int gravity;
    private int bannerWidth;
    private int bannerHeight;
    private boolean loaded;

    public InMobiBanner(Context context, long placementId) {
        super(context);
        this.placementId = placementId;
    }

    public void setListener(BannerAdEventListener listener) {
        this.listener = listener;
    }

    public void setAnimationType(AnimationType animationType) {
        this.animationType = animationType;
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    public void setBannerSize(int width, int height) {
        bannerWidth = width;
        bannerHeight = height;
    }

    public void load() {
        postMain(() -> {
            if (listener == null) {
                return;
            }
            if (placementId > 0) {
                loaded = true;
                listener.onAdLoadSucceeded(this, new AdMetaInfo());
            } else {
                listener.onAdLoadFailed(this, new InMobiAdRequestStatus(InMobiAdRequestStatus.NO_FILL));
            }
        });
    }

    public void destroy() {
        loaded = false;
        listener = null;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (loaded) {
            postMain(() -> {
                if (listener != null) {
                    listener.onAdDisplayed(this);
                }
            });
        }
    }

    private void postMain(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }

    public enum AnimationType {
        ANIMATION_OFF
    }
}
