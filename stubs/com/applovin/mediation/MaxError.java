// Stand-in for the AppLovin MAX SDK (not the real SDK): an error carrying a code.
package com.applovin.mediation;

public class MaxError {

    public static final int NO_FILL = 204;

    private final int code;

    public MaxError(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
