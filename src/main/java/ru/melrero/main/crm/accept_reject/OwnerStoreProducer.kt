/*
 * Adapts an untyped owner producer to return ViewModelStoreOwner, calling it again and casting its
 * result on every invoke.
 */
package ru.melrero.main.crm.accept_reject

import androidx.lifecycle.ViewModelStoreOwner

class OwnerStoreProducer(
    private val ownerProducer: () -> Any
) : () -> ViewModelStoreOwner {

    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer() as ViewModelStoreOwner
    }
}
