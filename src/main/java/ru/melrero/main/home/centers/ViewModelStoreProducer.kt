/*
 * Resolves the lazy owner on the first call, and each later call returns that same owner's
 * ViewModelStore.
 */
package ru.melrero.main.home.centers

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProducer(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        return ownerDelegate.value.viewModelStore
    }
}
