/*
 * Wraps a ViewModelStoreOwner supplier and calls it again on every invocation, caching no owner.
 */
package ru.melrero.main.profile_edit

import androidx.lifecycle.ViewModelStoreOwner

class ProfileEditOwnerProducer(
    private val ownerProducer: () -> ViewModelStoreOwner,
) : () -> ViewModelStoreOwner {

    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer()
    }

}
