// Stand-in for the Mintegral SDK (not the real SDK): reward info passed on close.
package com.mbridge.msdk.out;

public class RewardInfo {
}
