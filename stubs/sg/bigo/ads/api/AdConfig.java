// Stand-in for the Bigo Ads SDK (not the real SDK): SDK configuration built from an app id.
package sg.bigo.ads.api;

public class AdConfig {

    private final String appId;
    private final long activatedTime;

    private AdConfig(String appId, long activatedTime) {
        this.appId = appId;
        this.activatedTime = activatedTime;
    }

    public String getAppId() {
        return appId;
    }

    public static class Builder {

        private String appId;
        private long activatedTime;

        public Builder setAppId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder setActivatedTime(long activatedTime) {
            this.activatedTime = activatedTime;
            return this;
        }

        public AdConfig build() {
            return new AdConfig(appId, activatedTime);
        }
    }
}
