/*
 * Calls the wrapped lambda on every invocation, so this class caches no owner itself.
 */
package ru.melrero.main.home.centers.map

import androidx.lifecycle.ViewModelStoreOwner

private class StoreOwnerProducer(private val ownerProducer: () -> ViewModelStoreOwner) :
    () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
