/*
 * Completes the deferred with the boolean from CommonUtils.fetchConfigBooleanValue. If that
 * callback never runs, callers awaiting the deferred stay suspended.
 */
package com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.utils

import android.app.Activity
import kotlinx.coroutines.CompletableDeferred

fun Activity.requestFbSwitcherEnable(switcherKey: String, deferred: CompletableDeferred<Boolean>) {
    CommonUtils.fetchConfigBooleanValue(this, switcherKey) { onStatus ->
        deferred.complete(onStatus)
    }
}
