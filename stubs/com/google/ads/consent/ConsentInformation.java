// Stand-in for the consent SDK's consent information (no consent service here): one shared
// instance per application, the status kept in preferences.
package com.google.ads.consent;

import android.content.Context;
import android.content.SharedPreferences;

public class ConsentInformation {
    private static ConsentInformation instance;

    private final Context context;
    private final SharedPreferences preferences;
    private final ConsentData data = new ConsentData();

    private ConsentInformation(Context context) {
        this.context = context;
        preferences = context.getSharedPreferences("CONSENT", Context.MODE_PRIVATE);
    }

    public static synchronized ConsentInformation getInstance(Context context) {
        Context application = context.getApplicationContext();
        if (instance == null || instance.context != application) {
            instance = new ConsentInformation(application);
        }
        return instance;
    }

    public ConsentStatus getConsentStatus() {
        return ConsentStatus.valueOf(preferences.getString("status", ConsentStatus.UNKNOWN.name()));
    }

    public void setConsentStatus(ConsentStatus status) {
        preferences.edit().putString("status", status.name()).apply();
    }

    /**
     * Returns one in-memory object every call, so a flag set on it stays; the library reads
     * consent data from stored preferences.
     */
    public ConsentData loadConsentData() {
        return data;
    }
}
