/*
 * Returns the lazily resolved owner's ViewModelStore. The Lazy resolves the owner once, on the
 * first invocation.
 */
package ru.melrero.main.home.centers.map

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

private class ViewModelStoreProducer(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
