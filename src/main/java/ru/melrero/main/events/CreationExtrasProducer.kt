/*
 * Supplies CreationExtras for a ViewModel lookup, in a fixed order of preference. An explicit
 * producer wins when it returns extras. If the producer is missing or returns null, the lazily
 * resolved owner's default extras are used, or Empty if the owner has none.
 */
package ru.melrero.main.events

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

import kotlin.Lazy

class CreationExtrasProducer(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : () -> CreationExtras {
    /**
     * The owner Lazy is only forced on the fallback path, so a non-null explicit result never
     * touches it.
     */
    override fun invoke(): CreationExtras =
        extrasProducer?.invoke() ?: ownerDelegate.value.let { viewModelStoreOwner ->
            if (viewModelStoreOwner is HasDefaultViewModelProviderFactory) {
                viewModelStoreOwner.defaultViewModelCreationExtras
            } else {
                CreationExtras.Empty
            }
        }
}
