/*
 * Supplies the ViewModelStore of a lazily resolved owner. The owner is resolved on the first
 * invocation and reused after that.
 */
package ru.melrero.main.profile.personal

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelStoreProducer(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        return ownerDelegate.value.viewModelStore
    }
}
