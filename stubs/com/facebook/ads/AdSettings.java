// Stand-in for the Facebook Audience Network SDK (not the real SDK): test mode kept as state.
package com.facebook.ads;

public final class AdSettings {
    private static boolean testMode;

    private AdSettings() {
    }

    public static void setTestMode(boolean testMode) {
        AdSettings.testMode = testMode;
    }
}
