// Stand-in for the Vungle SDK (not the real SDK): keeps the ad orientation.
package com.vungle.ads;

public class AdConfig {
    private int adOrientation;

    public void setAdOrientation(int orientation) {
        adOrientation = orientation;
    }
}
