// Stand-in for the Vungle SDK (not the real SDK): an error with a code and message.
package com.vungle.ads;

public class VungleError {
    public static final int INVALID_APP_ID = 1;
    public static final int NO_FILL = 2;
    public static final int AD_NOT_LOADED = 3;

    public final int code;
    public final String message;

    public VungleError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
