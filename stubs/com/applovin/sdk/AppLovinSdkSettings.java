// Stand-in for the AppLovin SDK (not the real SDK): SDK settings (none are used).
package com.applovin.sdk;

import android.app.Activity;

public class AppLovinSdkSettings {

    public AppLovinSdkSettings(Activity context) {
    }
}
