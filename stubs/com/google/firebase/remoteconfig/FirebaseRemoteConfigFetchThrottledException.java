// Stand-in for Firebase Remote Config (com.google.firebase.remoteconfig.FirebaseRemoteConfigFetchThrottledException):
// the error of a fetch refused for being too frequent. This stand-in's fetch is never throttled.
package com.google.firebase.remoteconfig;

/**
 * Carries no throttle end time, unlike Firebase's class, which gives getThrottleEndTimeMillis().
 */
public class FirebaseRemoteConfigFetchThrottledException extends Exception {
    public FirebaseRemoteConfigFetchThrottledException(String message) {
        super(message);
    }
}
