// Stand-in for the Tapjoy SDK (not the real SDK): keeps the user consent as state.
package com.tapjoy;

public class TJPrivacyPolicy {
    private static final TJPrivacyPolicy INSTANCE = new TJPrivacyPolicy();
    private String userConsent;

    public static TJPrivacyPolicy getInstance() {
        return INSTANCE;
    }

    public void setUserConsent(String consent) {
        userConsent = consent;
    }
}
