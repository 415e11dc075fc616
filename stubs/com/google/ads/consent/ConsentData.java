// Stand-in for the consent SDK's consent data (no consent service here): only the flag the app reads.
package com.google.ads.consent;

public class ConsentData {
    public boolean underAgeOfConsent;
}
