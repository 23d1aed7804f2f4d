// Stand-in for the Pangle SDK (not the real SDK): interstitial request.
package com.bytedance.sdk.openadsdk.api.interstitial;

public class PAGInterstitialRequest {
}
