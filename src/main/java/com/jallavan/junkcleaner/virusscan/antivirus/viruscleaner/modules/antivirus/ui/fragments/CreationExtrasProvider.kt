/*
 * Callable that yields ViewModel CreationExtras on demand, and resolves the lazy owner only when
 * no explicit producer is given.
 */
package com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.antivirus.ui.fragments

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) :
    () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // The explicit producer wins, then the owner's default extras, then CreationExtras.Empty,
        // so null is never returned.
        return extrasProducer?.invoke() ?: (ownerDelegate
            .value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }
}
