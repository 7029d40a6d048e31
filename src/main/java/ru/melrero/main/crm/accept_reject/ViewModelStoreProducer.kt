/*
 * Reads the ViewModelStore from a lazily held owner, so the owner is resolved no earlier than the
 * first invoke.
 */
package ru.melrero.main.crm.accept_reject

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProducer(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return ownerDelegate.value.viewModelStore
    }
}
