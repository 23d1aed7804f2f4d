// Stand-in for the AppLovin MAX SDK (not the real SDK): the ad passed to listener callbacks.
package com.applovin.mediation;

public class MaxAd {
}
