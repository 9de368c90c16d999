/*
 * Suspends the caller until the deferred string completes, then returns it.
 */
package com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.utils

import kotlinx.coroutines.CompletableDeferred

suspend fun awaitFbCounterValue(deferred: CompletableDeferred<String>): String {
    return deferred.await()
}
