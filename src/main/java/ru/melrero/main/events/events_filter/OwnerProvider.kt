/*
 * Casts the producer's untyped result to a view model store owner; a non-owner value throws
 * ClassCastException.
 */
package ru.melrero.main.events.events_filter

import androidx.lifecycle.ViewModelStoreOwner

internal class OwnerProvider(
    private val ownerProducer: () -> Any
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer.invoke() as ViewModelStoreOwner
    }
}
