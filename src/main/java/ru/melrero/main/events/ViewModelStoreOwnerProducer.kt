package ru.melrero.main.events

import androidx.lifecycle.ViewModelStoreOwner

/**
 * Defers to the wrapped producer, calling it again on every invocation without caching.
 */
class ViewModelStoreOwnerProducer(
    private val ownerProducer: () -> ViewModelStoreOwner,
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
