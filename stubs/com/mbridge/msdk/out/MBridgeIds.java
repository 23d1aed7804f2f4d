// Stand-in for the Mintegral SDK (not the real SDK): ad ids passed to callbacks.
package com.mbridge.msdk.out;

public class MBridgeIds {
}
