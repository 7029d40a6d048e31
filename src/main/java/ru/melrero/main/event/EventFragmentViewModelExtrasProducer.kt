package ru.melrero.main.event

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Returns the extras from [extrasProducer], falling back to the owner's default
 * creation extras, or to empty extras if the owner has no default factory.
 */
private class EventFragmentViewModelExtrasProducer(private val extrasProducer: (() -> CreationExtras)?,
                                                   private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    /**
     * The owner lazy is forced only when no extras producer is given, since the producer returns
     * non-null extras.
     */
    override fun invoke(): CreationExtras =
        extrasProducer?.invoke()
            ?: (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
}
