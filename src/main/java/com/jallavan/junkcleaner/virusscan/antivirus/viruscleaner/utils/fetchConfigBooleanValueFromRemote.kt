/*
 * Fetches a boolean flag from Remote Config and hands it to the callback, but only when both the
 * network check and the ad check pass.
 */
package com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.utils

import android.app.Activity
import android.util.Log
import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfigFetchThrottledException
import com.google.firebase.remoteconfig.remoteConfig
import com.google.firebase.remoteconfig.remoteConfigSettings
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.adsmanager.AdConstantsClass

fun Activity.fetchConfigBooleanValueFromRemote(switcherID: String, callback: (Boolean) -> Unit) {
    // When either check fails, only a debug line is written and the callback never runs.
    if (AdConstantsClass.isNetworkAvailable(this) && AdConstantsClass.isAdAvailable(this)) {
        val remoteConfig = Firebase.remoteConfig
        remoteConfig.setConfigSettingsAsync(
            remoteConfigSettings {
                // A fetch within an hour of the last one is served from cached values.
                minimumFetchIntervalInSeconds = 3600
            }
        )
        // The listener is tied to this activity and is dropped if the activity stops before the
        // fetch completes.
        remoteConfig.fetchAndActivate()
            .addOnCompleteListener(this) { task ->
                try {
                    val configValue = if (task.isSuccessful) {
                        remoteConfig.fetchAndActivate()
                        remoteConfig.getBoolean(switcherID)
                    } else {
                        // A failed fetch reports false rather than any cached value.
                        false
                    }
                    callback(configValue)
                } catch (e: FirebaseRemoteConfigFetchThrottledException) {
                    // Throttled fetches are ignored
                }
            }
    } else {
        Log.d("_Is_Common_Utils_", "fetchConfigBooleanValue: net not available")
    }
}
