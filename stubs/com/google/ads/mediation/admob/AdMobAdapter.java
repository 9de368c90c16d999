// Stand-in for the Google Mobile Ads SDK's AdMob mediation adapter (com.google.ads.mediation.admob.AdMobAdapter):
// only its class is named, as the key of network extras in an AdRequest.
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
    private AdMobAdapter() {
    }
}
