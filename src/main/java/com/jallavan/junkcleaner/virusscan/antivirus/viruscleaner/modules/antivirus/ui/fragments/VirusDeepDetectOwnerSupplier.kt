/*
 * Forwards to the supplied ViewModelStoreOwner producer, calling it again on each invoke instead
 * of keeping the owner.
 */
package com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.antivirus.ui.fragments

import androidx.lifecycle.ViewModelStoreOwner

class VirusDeepDetectOwnerSupplier(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer()
    }
}
