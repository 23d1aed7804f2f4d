// Stand-in for the AdColony SDK (not the real SDK): keeps privacy consent strings as state.
package com.adcolony.sdk;

import java.util.HashMap;
import java.util.Map;

public class AdColonyAppOptions {

    private final Map<String, String> privacyConsentStrings = new HashMap<>();

    public AdColonyAppOptions setPrivacyConsentString(String framework, String value) {
        privacyConsentStrings.put(framework, value);
        return this;
    }
}
