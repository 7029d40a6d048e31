/*
 * Supplies a ViewModelStore by reading it from the owner on each call. The Lazy is forced on first
 * use.
 */
package ru.melrero.main.search.events.filter

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class OwnerViewModelStoreProducer(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
