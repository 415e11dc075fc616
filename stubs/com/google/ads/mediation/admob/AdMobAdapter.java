// Stand-in for the ads SDK's AdMob mediation adapter (no ad service here): the app only names its
// class, as the key of a request's extras.
package com.google.ads.mediation.admob;

public class AdMobAdapter {
}
