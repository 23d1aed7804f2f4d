// Stand-in for the InMobi SDK (not the real SDK): init result callback, a null error means success.
package com.inmobi.sdk;

public interface SdkInitializationListener {
    void onInitializationComplete(Error error);
}
