// Stand-in for the InMobi SDK (not the real SDK): meta info passed with a fill.
package com.inmobi.ads;

public class AdMetaInfo {
    AdMetaInfo() {
    }

    public double getBid() {
        return 0;
    }
}
