/*
 * Builds the CreationExtras supplier for a lazily resolved ViewModel. A caller-supplied producer
 * wins when present. Otherwise the owner's default extras are used, or empty extras if the owner
 * has no default factory.
 */
package ru.melrero.main.search.events.map

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

import kotlin.Lazy

@Suppress("FunctionName")
internal fun ExtrasProducer(
    extrasProducer: (() -> CreationExtras)?,
    ownerDelegate: Lazy<ViewModelStoreOwner>,
): () -> CreationExtras {
    return {
        extrasProducer?.invoke() ?: run {
            // Reading the value inside the lambda defers resolving the owner until extras are
            // actually requested.
            val owner = ownerDelegate.value
            if (owner is HasDefaultViewModelProviderFactory) {
                owner.defaultViewModelCreationExtras
            } else {
                CreationExtras.Empty
            }
        }
    }
}
