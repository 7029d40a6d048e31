/*
 * Resolves a view model store owner on each call by casting the producer's result; a result that
 * is not an owner throws ClassCastException.
 */
package ru.melrero.main.profile.achievements

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOwnerProvider(private val ownerProducer: () -> Any) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer() as ViewModelStoreOwner
}
