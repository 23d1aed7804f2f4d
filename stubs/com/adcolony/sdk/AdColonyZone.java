// Stand-in for the AdColony SDK (not the real SDK): the zone passed to a not-filled callback.
package com.adcolony.sdk;

public class AdColonyZone {

    private final String zoneId;

    AdColonyZone(String zoneId) {
        this.zoneId = zoneId;
    }
}
