/*
 * Supplies CreationExtras for building a ViewModel: a caller-given producer wins when it returns
 * non-null, otherwise the owner's default extras are used, or CreationExtras.Empty.
 */
package ru.melrero.main.search.organizers.filter

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : () -> CreationExtras {

    override fun invoke(): CreationExtras {
        extrasProducer?.invoke()?.let { return it }

        // The lazy owner is resolved only on this fallback path, and an owner without a default
        // factory yields Empty.
        return ownerDelegate.value.let { owner ->
            (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                ?: CreationExtras.Empty
        }
    }
}
