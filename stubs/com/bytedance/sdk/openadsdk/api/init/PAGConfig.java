// Stand-in for the Pangle SDK (not the real SDK): init settings built by PAGConfig.Builder.
package com.bytedance.sdk.openadsdk.api.init;

/**
 * Copies the five builder values into package-private fields that PAGSdk.init reads; nothing is
 * validated when the config is built.
 */
public class PAGConfig {
    final String appId;
    final boolean supportMultiProcess;
    final int gdprConsent;
    final int doNotSell;
    final int childDirected;

    private PAGConfig(Builder builder) {
        appId = builder.appId;
        supportMultiProcess = builder.supportMultiProcess;
        gdprConsent = builder.gdprConsent;
        doNotSell = builder.doNotSell;
        childDirected = builder.childDirected;
    }

    public static class Builder {
        private String appId;
        private boolean supportMultiProcess;
        private int gdprConsent;
        private int doNotSell;
        private int childDirected;

        public Builder appId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder supportMultiProcess(boolean supportMultiProcess) {
            this.supportMultiProcess = supportMultiProcess;
            return this;
        }

        public Builder setGDPRConsent(int gdprConsent) {
            this.gdprConsent = gdprConsent;
            return this;
        }

        public Builder setDoNotSell(int doNotSell) {
            this.doNotSell = doNotSell;
            return this;
        }

        public Builder setChildDirected(int childDirected) {
            this.childDirected = childDirected;
            return this;
        }

        public PAGConfig build() {
            return new PAGConfig(this);
        }
    }
}
