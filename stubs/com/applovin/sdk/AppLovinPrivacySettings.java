// Stand-in for the AppLovin SDK (not the real SDK): keeps the user consent flag as state.
package com.applovin.sdk;

import android.app.Activity;

public class AppLovinPrivacySettings {

    private static boolean hasUserConsent;

    public static void setHasUserConsent(boolean consent, Activity context) {
        hasUserConsent = consent;
    }
}
