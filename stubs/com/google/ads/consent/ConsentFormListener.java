// Stand-in for the consent SDK's form listener (no consent service here), under the names the app calls.
package com.google.ads.consent;

public abstract class ConsentFormListener {
    // the form is loaded
    public void c() {
    }

    // the form is opened
    public void d() {
    }

    public void onConsentFormClosed(ConsentStatus consentStatus, Boolean userPrefersAdFree) {
    }

    public void onConsentFormError(String errorDescription) {
    }
}
