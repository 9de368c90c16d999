/*
 * Suspends the caller until the deferred boolean completes and returns that value.
 */
package com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.utils

import kotlinx.coroutines.CompletableDeferred

suspend fun awaitFbSwitcherEnable(deferred: CompletableDeferred<Boolean>): Boolean {
    return deferred.await()
}
