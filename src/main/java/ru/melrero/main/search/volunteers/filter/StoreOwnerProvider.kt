/*
 * Adapts a ViewModelStoreOwner producer to a function type; the owner is not cached, so each
 * invoke calls the producer again.
 */
package ru.melrero.main.search.volunteers.filter

import androidx.lifecycle.ViewModelStoreOwner

class StoreOwnerProvider(private val ownerProducer: () -> ViewModelStoreOwner) :
    () -> ViewModelStoreOwner {
    
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer()
    }
}
