// Stand-in for the Bigo Ads SDK (not the real SDK): an interstitial request for one slot.
package sg.bigo.ads.api;

public class InterstitialAdRequest {

    final String slotId;
    private final long activatedTime;

    private InterstitialAdRequest(String slotId, long activatedTime) {
        this.slotId = slotId;
        this.activatedTime = activatedTime;
    }

    public static class Builder {

        private String slotId;
        private long activatedTime;

        public Builder withSlotId(String slotId) {
            this.slotId = slotId;
            return this;
        }

        public Builder withActivatedTime(long activatedTime) {
            this.activatedTime = activatedTime;
            return this;
        }

        public InterstitialAdRequest build() {
            return new InterstitialAdRequest(slotId, activatedTime);
        }
    }
}
