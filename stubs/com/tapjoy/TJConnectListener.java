// Stand-in for the Tapjoy SDK (not the real SDK): connect callbacks.
package com.tapjoy;

public interface TJConnectListener {
    void onConnectSuccess();

    void onConnectFailure();
}
