// Stand-in for the InMobi SDK (not the real SDK): status passed with a failed load.
package com.inmobi.ads;

public class InMobiAdRequestStatus {
    static final String NO_FILL = "No fill";

    private final String message;

    InMobiAdRequestStatus(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
