/*
 * Returns the ViewModelStore of a lazily resolved owner; the first call initializes the Lazy and
 * later calls reuse that owner.
 */
package ru.melrero.main.search.organizers.filter

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProducer(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
