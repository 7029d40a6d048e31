/*
 * Supplies view model creation extras on demand. The view model store owner is read only when no
 * explicit producer is given or the producer returns null.
 */
package ru.melrero.main.events.events_filter

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

import kotlin.Lazy

internal class CreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    /**
     * The owner delegate is resolved only on this fallback path. An owner without a default
     * factory leaves the result null, which becomes empty extras.
     */
    override fun invoke(): CreationExtras {
        // Explicit extras first, then the owner's defaults, then empty extras.
        val ownerExtras =
            extrasProducer?.invoke()
                ?: (ownerDelegate.value as? HasDefaultViewModelProviderFactory)
                    ?.defaultViewModelCreationExtras
        return ownerExtras ?: CreationExtras.Empty
    }
}
