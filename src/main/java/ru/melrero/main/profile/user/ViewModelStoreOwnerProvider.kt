/*
 * Casts whatever ownerProducer returns to ViewModelStoreOwner on every call, so a null or foreign
 * value throws.
 */
package ru.melrero.main.profile.user

import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelStoreOwnerProvider(private val ownerProducer: () -> Any?) :
    () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer() as ViewModelStoreOwner
    }
}
