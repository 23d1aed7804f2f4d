// Stand-in for the Fyber Marketplace (Inneractive) SDK (not the real SDK): init result callback.
package com.fyber.inneractive.sdk.external;

public interface OnFyberMarketplaceInitializedListener {
    void onFyberMarketplaceInitialized(FyberInitStatus fyberInitStatus);

    enum FyberInitStatus {
        SUCCESSFULLY,
        FAILED
    }
}
