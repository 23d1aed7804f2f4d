// Stand-in for the Vungle SDK (not the real SDK): base class of the ad formats.
package com.vungle.ads;

public abstract class BaseAd {
}
