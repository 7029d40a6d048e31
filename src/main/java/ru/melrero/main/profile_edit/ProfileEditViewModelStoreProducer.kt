/*
 * Returns the viewModelStore of an owner held in a Lazy, reading the Lazy's value only on invoke,
 * not at construction.
 */
package ru.melrero.main.profile_edit

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ProfileEditViewModelStoreProducer(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        val owner: ViewModelStoreOwner = ownerDelegate.value
        return owner.viewModelStore
    }

}
