// Stand-in for the Vungle SDK (not the real SDK): the GDPR status is kept as static state.
package com.vungle.ads;

public class VunglePrivacySettings {
    private static Boolean gdprConsent;
    private static String gdprMessageVersion;

    public static void setGDPRStatus(boolean consent, String messageVersion) {
        gdprConsent = consent;
        gdprMessageVersion = messageVersion;
    }

    public static Boolean getGDPRStatus() {
        return gdprConsent;
    }
}
