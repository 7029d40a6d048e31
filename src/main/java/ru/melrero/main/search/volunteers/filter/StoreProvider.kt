package ru.melrero.main.search.volunteers.filter

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

import kotlin.Lazy

/**
 * Hands out the viewModelStore of an owner held in a Lazy, so the owner is only resolved when a
 * store is first requested.
 */
class StoreProvider(private val ownerLazy: Lazy<ViewModelStoreOwner>) :
    () -> ViewModelStore {
    
    override fun invoke(): ViewModelStore {
        // Each call reads the current store of the same owner, because the Lazy yields one value
        // after it is first resolved.
        return ownerLazy.value.viewModelStore
    }
}
