/*
 * Adapts an untyped owner producer by casting its result to ViewModelStoreOwner on every call.
 */
package ru.melrero.main.profile.personal

import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelStoreOwnerProducer(
    private val ownerProducer: () -> Any,
) : () -> ViewModelStoreOwner {

    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer() as ViewModelStoreOwner
    }
}
