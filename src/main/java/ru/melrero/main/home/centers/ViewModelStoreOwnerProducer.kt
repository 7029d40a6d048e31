/*
 * Casts whatever the supplier returns to ViewModelStoreOwner, so a non-owner object throws
 * ClassCastException.
 */
package ru.melrero.main.home.centers

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOwnerProducer(
    private val ownerProducer: () -> Any
) : () -> ViewModelStoreOwner {

    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer.invoke() as ViewModelStoreOwner
    }
}
