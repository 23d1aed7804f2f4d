// Stand-in for the AppLovin SDK (not the real SDK): the configuration handed to the init callback.
package com.applovin.sdk;

public class AppLovinSdkConfiguration {
}
