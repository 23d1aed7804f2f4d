// Stand-in for the Unity Ads SDK (not the real SDK): committed values are kept in a static map.
package com.unity3d.ads.metadata;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class MetaData {
    private static final Map<String, Object> committed = new HashMap<>();
    private final Map<String, Object> values = new HashMap<>();

    public MetaData(Activity activity) {
    }

    public void set(String key, Object value) {
        values.put(key, value);
    }

    public void commit() {
        committed.putAll(values);
    }
}
