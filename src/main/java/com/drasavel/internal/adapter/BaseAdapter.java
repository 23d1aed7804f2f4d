/*
 * Holds the placement, the event listener and the current AdData for the network adapters, and
 * turns each network's callbacks into listener calls through the notify methods. Those methods
 * also log loads, opens and failures. A caller starts a request with load, which keeps a weak
 * reference to the activity and, on its UI thread, sets adData, calls setAppId2 and then
 * requestAd. Subclasses implement requestAd, show2 and destroy and may override setAppId2.
 * getActivity and getAppContext read the reference that load sets, so they work only after load.
 */
package com.drasavel.internal.adapter;

import android.app.Activity;
import android.content.Context;

import logging.Logger;

import com.drasavel.model.AdConfig2;
import com.drasavel.model.AdData;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.Map;

public abstract class BaseAdapter {

    private final AdEventListener listener;
    private final AdConfig2 placement;
    /**
     * Replaced on each load, and every notify call passes whatever value it holds when the SDK
     * callback arrives.
     */
    protected AdData adData;

    BaseAdapter(AdConfig2 placement, AdEventListener listener) {
        this.listener = listener;
        this.placement = placement;
    }

    final void notifyClicked() {
        if (listener != null) listener.onClicked(adData);
    }

    final void notifyClosed() {
        if (listener != null) listener.onClosed(adData);
    }

    /**
     * The load is logged under event id 38 even when no listener is set.
     */
    final void notifyLoaded() {
        if (listener != null) listener.onLoaded(adData);
        logger.logEvent( 38, "ad loaded");

    }

    final void notifyOpened() {
        // Opens always pass "1" as the place argument, and they are logged under event id 39.
        if (listener != null) listener.onOpened(adData,"1");
        logger.logEvent( 39, "ad opened");

    }

    /**
     * Does nothing by default; subclasses use it to store the app id or build SDK state before
     * requestAd runs.
     */
    protected void setAppId2(String id){}
    public abstract void show2();
    protected abstract void requestAd(String adUnitId);
    public abstract void destroy();

    /**
     * Held weakly so the adapter does not keep the activity alive, which means get can return null
     * once the activity is gone.
     */
    private WeakReference<Activity> activityRef;

   final Activity getActivity(){
        return activityRef.get();
    }

    // Finds the first non-paused activity through the hidden ActivityThread records.
    Activity findCurrentActivity(){
        // Any reflective failure, such as a renamed field, is swallowed and null is returned.
        // Which unpaused activity is found first depends on the iteration order of the map's
        // values.
        try {
            Class activityThreadClass = Class.forName("android.app.ActivityThread");
            Object activityThread = activityThreadClass.getMethod("currentActivityThread").invoke(null);
            Field activitiesField = activityThreadClass.getDeclaredField("mActivities");
            activitiesField.setAccessible(true);
            Map activities = (Map) activitiesField.get(activityThread);
            if (activities == null)
                return null;

            for (Object activityRecord : activities.values()) {
                Class activityRecordClass = activityRecord.getClass();
                Field pausedField = activityRecordClass.getDeclaredField("paused");
                pausedField.setAccessible(true);
                if (!pausedField.getBoolean(activityRecord)) {
                    Field activityField = activityRecordClass.getDeclaredField("activity");
                    activityField.setAccessible(true);
                    return (Activity) activityField.get(activityRecord);
                }
            }
        } catch (Exception e) {
        }

        return null;
    }

    final Context getAppContext(){
        // Returns null only while load has not yet set the reference.
        if(activityRef!=null)
        return activityRef.get().getApplicationContext();
        return null;
    }
    public AdConfig2 getPlacement() {
        return placement;
    }


    final void notifyFailed(int code) {
        // The listener receives only adData. The code reaches only the log line, under event id
        // 41.
        listener.onFailed(adData);
        // The log line joins the class name and code, e.g.
        // "com.drasavel.internal.adapter.BigoAdapter ad failed | 0".
        logger.logEvent(41,getClass().getName()+" ad failed"+" | "+code);

    }

    /**
     * Order matters: adData is set before any SDK call so callbacks carry it, and setAppId2 runs
     * before requestAd because adapters build SDK state there. Exceptions are printed and reported
     * as a failure with code 0.
     */
    public final void load(WeakReference<Activity> ref, final AdData adData) {

        activityRef=ref;

        // The request runs on the activity's UI thread, so setAppId2 and requestAd in every
        // adapter start there, not on the caller's thread.
        activityRef.get().runOnUiThread(new Runnable() {

            @Override
            public void run() {
                try {
                    BaseAdapter.this.adData = adData;
                    setAppId2(placement.appId);
                    requestAd(adData.adUnitId);
                }
                catch (Exception e) {
                    e.printStackTrace();
                    notifyFailed(0);
                }
            }
        });
    }

    /**
     * The logger is named after the runtime subclass, because getClass is used.
     */
    private Logger logger = Logger.getLogger(getClass());

    public interface AdEventListener {

        void onClicked(AdData adData);

        void onOpened(AdData adData,String place);

        void onFailed(AdData adData);

        void onLoaded(AdData adData);

        void onClosed(AdData adData);
    }

}
