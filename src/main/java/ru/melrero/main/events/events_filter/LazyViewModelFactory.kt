/*
 * Creates view models by calling the stored lambda, whatever class is requested.
 */
package ru.melrero.main.events.events_filter

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

internal class LazyViewModelFactory<T : ViewModel>(
    private val factory: () -> T
) : ViewModelProvider.Factory {
    override fun <VM : ViewModel> create(modelClass: Class<VM>): VM {
        // The generic cast is unchecked, so the lambda's result must match the class the provider
        // asks for.
        @Suppress("UNCHECKED_CAST")
        return factory() as VM
    }
}
