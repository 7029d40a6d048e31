/*
 * Supplies the CreationExtras for building a view model. A given producer's result comes first,
 * then the owner's default extras, and empty extras last.
 */
package ru.melrero.main.profile.user

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.Lazy

internal class CreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val owner: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {

    override fun invoke(): CreationExtras {
        val extrasProducer = extrasProducer
        if (extrasProducer != null) {
            // A producer that returns null falls through to the owner's defaults rather than
            // giving null.
            extrasProducer()?.let { return it }
        }
        // The lazy owner is resolved only when this fallback is reached.
        val viewModelStoreOwner = owner.value
        return (viewModelStoreOwner as? HasDefaultViewModelProviderFactory)
            ?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }
}
