/*
 * Completes the deferred with the string that CommonUtils.fetchConfigIntValue delivers, so a
 * caller awaiting that deferred resumes with it.
 */
package com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.utils

import android.app.Activity
import kotlinx.coroutines.CompletableDeferred

fun Activity.requestFbCounterValue(switcherKey: String, deferred: CompletableDeferred<String>) {
    CommonUtils.fetchConfigIntValue(this, switcherKey) { onStatus ->
        deferred.complete(onStatus)
    }
}
