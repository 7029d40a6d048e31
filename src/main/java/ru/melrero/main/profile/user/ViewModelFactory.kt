/*
 * Wraps a lambda as a ViewModelProvider.Factory. create ignores modelClass and casts the lambda's
 * result to T.
 */
package ru.melrero.main.profile.user

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

internal class ViewModelFactory(
    private val factory: () -> ViewModel
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T = factory() as T
}
