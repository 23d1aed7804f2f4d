// Stand-in for the Vungle SDK (not the real SDK): init callbacks.
package com.vungle.ads;

public interface InitializationListener {
    void onSuccess();

    void onError(VungleError error);
}
