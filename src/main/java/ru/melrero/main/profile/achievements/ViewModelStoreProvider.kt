/*
 * Returns the store of the lazily resolved owner. The owner itself is resolved on the first call
 * and reused after that.
 */
package ru.melrero.main.profile.achievements

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider(private val ownerDelegate: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
