// Stand-in for the Mintegral SDK (not the real SDK): init result callbacks.
package com.mbridge.msdk.out;

public interface SDKInitStatusListener {
    void onInitSuccess();

    void onInitFail(String message);
}
