// Stand-in for the Play Store's install-referrer service (the host of the installreferrer library),
// not the real service: it answers the referrer it was made with. A test binds it as the service
// com.android.vending/com.google.android.finsky.externalreferrer.GetInstallReferrerService.
package com.google.android.finsky.externalreferrer;

import android.os.Bundle;

public class GetInstallReferrerService extends IGetInstallReferrerService.Stub {

    private final String referrer;
    private final long installBeginSeconds = System.currentTimeMillis() / 1000;

    public GetInstallReferrerService(String referrer) {
        this.referrer = referrer;
    }

    @Override
    public Bundle c(Bundle request) {
        Bundle details = new Bundle();
        details.putString("install_referrer", referrer);
        details.putLong("referrer_click_timestamp_seconds", installBeginSeconds);
        details.putLong("install_begin_timestamp_seconds", installBeginSeconds);
        details.putBoolean("google_play_instant", false);
        return details;
    }
}
