// Stand-in for the Criteo SDK (not the real SDK): initializes in memory and keeps the privacy flag as state.
package com.criteo.publisher;

import android.app.Application;

import java.util.List;

/**
 * Builder.init only rejects an empty publisher id and ignores the application and ad units;
 * getInstance returns null until init succeeds.
 */
public class Criteo {

    private static Criteo instance;

    private boolean usPrivacyOptOut;

    private Criteo() {
    }

    public static Criteo getInstance() {
        return instance;
    }

    public void setUsPrivacyOptOut(boolean optOut) {
        usPrivacyOptOut = optOut;
    }

    public static class Builder {

        private final String publisherId;
        private List<?> adUnits;

        public Builder(Application application, String publisherId) {
            this.publisherId = publisherId;
        }

        public Builder adUnits(List<?> adUnits) {
            this.adUnits = adUnits;
            return this;
        }

        public Criteo init() throws CriteoInitException {
            if (publisherId == null || publisherId.isEmpty()) {
                throw new CriteoInitException("Criteo publisher id is empty");
            }
            instance = new Criteo();
            return instance;
        }
    }
}
