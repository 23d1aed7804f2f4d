// Stand-in for the Fyber Marketplace (Inneractive) SDK (not the real SDK): video content controller, no behaviour.
package com.fyber.inneractive.sdk.external;

public class InneractiveFullscreenVideoContentController {
}
