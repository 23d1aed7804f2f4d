package com.drasavel.model;

/**
 * A network's configuration, filled by the host: the app id, key or account that the SDK starts with.
 */
public class AdConfig2 {
    public String appId;
}
