/*
 * Adapts a plain producer into a ViewModelProvider factory. The factory ignores the requested
 * class and casts whatever the producer returns.
 */
package ru.melrero.main.profile.achievements

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryWrapper(private val factory: () -> Any) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = factory() as T
}
