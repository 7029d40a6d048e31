/*
 * Resolves CreationExtras for a ViewModel through a fallback chain, evaluated anew on each call.
 */
package ru.melrero.main.search.events.filter

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelCreationExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : () -> CreationExtras {

    override fun invoke(): CreationExtras {
        // The explicit producer's result wins first. Otherwise the owner's default extras are used
        // if the owner implements HasDefaultViewModelProviderFactory, and otherwise Empty. A
        // non-null producer result leaves the owner Lazy unforced.
        return extrasProducer?.invoke()
            ?: (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }
}
