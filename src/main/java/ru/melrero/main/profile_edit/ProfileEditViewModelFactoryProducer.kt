/*
 * Every call wraps the same ViewModel lambda in a new ProfileEditViewModelFactory, giving a
 * ViewModelProvider.Factory.
 */
package ru.melrero.main.profile_edit

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ProfileEditViewModelFactoryProducer(
    private val factory: () -> ViewModel
) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        return ProfileEditViewModelFactory(factory)
    }

}
