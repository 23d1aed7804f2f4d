// Stand-in for the Fyber Marketplace (Inneractive) SDK (not the real SDK): base of unit controllers.
package com.fyber.inneractive.sdk.external;

public class InneractiveUnitController {
    InneractiveAdSpot adSpot;

    public static class AdDisplayError {
    }
}
