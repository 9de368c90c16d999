/*
 * Suspending fragment extension that delegates straight to virusFilesVM.deleteDataBase, so it is
 * callable only from a coroutine.
 */
package com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.antivirus.ui.fragments

suspend fun VirusDeepDetectFragment.clearVirusDatabase() {
    virusFilesVM.deleteDataBase()
}
