// Stand-in for the Tapjoy SDK (not the real SDK): an action request (plain).
package com.tapjoy;

public class TJActionRequest {
}
