// Stand-in for the Unity Ads SDK (not the real SDK): show options (plain).
package com.unity3d.ads;

public class UnityAdsShowOptions {
}
