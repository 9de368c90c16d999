/*
 * Swaps the temp-file progress animation for its done icon, but only while the fragment still has
 * a view, is added and is not being removed; otherwise it does nothing.
 */
package com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.junkcleaner.fragments.junkscanfragments

import android.view.View

class TempFileDoneUpdate(private val fragment: JunkScanFragment) {

    fun update() {
        // Ensure the fragment view is still valid and attached
        fragment.view?.let {
            if (!fragment.isRemoving && fragment.isAdded) {
                fragment.binding.tempFileLottie.visibility = View.INVISIBLE
                fragment.binding.tempFileDoneIV.visibility = View.VISIBLE
            }
        }
    }
}
