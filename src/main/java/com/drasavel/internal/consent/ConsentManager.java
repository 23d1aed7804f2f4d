package com.drasavel.internal.consent;

import android.content.Context;

/**
 * Reads the consent status that the host app stores as an int under "consent_status" in the
 * SharedPreferences file "consent": 0 GDPR does not apply, 1 consent given, 2 declined. Nothing
 * stored gives UNKNOWN.
 */
public class ConsentManager {

    public static final String PREFS = "consent";
    public static final String KEY = "consent_status";
    public static final int UNKNOWN = -1;

    private static ConsentManager instance;
    private Context context;

    private ConsentManager() {
    }

    /**
     * One instance per process; it reads through the application context it was last given.
     */
    public static synchronized ConsentManager getInstance(Context context) {
        if (instance == null) {
            instance = new ConsentManager();
        }
        instance.context = context.getApplicationContext();
        return instance;
    }

    public int getConsentStatus() {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getInt(KEY, UNKNOWN);
    }
}
