/*
 * Fetches a Remote Config value as a string and hands it to the callback when the network and ad
 * checks pass, and a failed fetch yields "0".
 */
package com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.utils

import android.app.Activity
import android.util.Log
import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfigFetchThrottledException
import com.google.firebase.remoteconfig.remoteConfig
import com.google.firebase.remoteconfig.remoteConfigSettings
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.adsmanager.AdConstantsClass

fun Activity.fetchConfigIntValueFromRemote(switcherID: String, callback: (String) -> Unit) {
    // There is no else branch, so a failed check neither logs nor calls the callback.
    if (AdConstantsClass.isNetworkAvailable(this) && AdConstantsClass.isAdAvailable(this)) {
        val remoteConfig = Firebase.remoteConfig
        remoteConfig.setConfigSettingsAsync(
            remoteConfigSettings {
                // Within an hour of the last fetch, cached values are served instead.
                minimumFetchIntervalInSeconds = 3600
            }
        )
        remoteConfig.fetchAndActivate()
            .addOnCompleteListener(this) { task ->
                try {
                    val configValue = if (task.isSuccessful) {
                        remoteConfig.fetchAndActivate()
                        // Numeric values arrive as text, so callers must convert them themselves.
                        remoteConfig.getString(switcherID)
                    } else {
                        "0"
                    }
                    // The same key read as a boolean is only logged and is never passed on.
                    val status = remoteConfig.getBoolean(switcherID)
                    Log.d(
                        "_Is_Common_Utils_",
                        "Task: $task: $status $configValue"
                    )
                    callback(configValue)
                } catch (e: FirebaseRemoteConfigFetchThrottledException) {
                    // Throttled fetches are ignored
                }
            }
    }
}
