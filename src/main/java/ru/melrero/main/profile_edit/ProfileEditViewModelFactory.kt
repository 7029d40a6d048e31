/*
 * ViewModelProvider factory that ignores the requested class and returns whatever the lambda
 * builds, cast unchecked to T.
 */
package ru.melrero.main.profile_edit

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ProfileEditViewModelFactory(
    private val factory: () -> ViewModel
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return factory() as T
    }

}
