// Stand-in for the Fyber Marketplace (Inneractive) SDK (not the real SDK): request error codes.
package com.fyber.inneractive.sdk.external;

public enum InneractiveErrorCode {
    NO_FILL
}
