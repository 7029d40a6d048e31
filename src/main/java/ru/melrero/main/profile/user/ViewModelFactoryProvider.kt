/*
 * Each call wraps the same view-model lambda in a new ViewModelFactory.
 */
package ru.melrero.main.profile.user

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

internal class ViewModelFactoryProvider(private val factory: () -> ViewModel) :
    () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return ViewModelFactory(factory)
    }
}
