package ru.melrero.main.events

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Turns a plain ViewModel-building function into a ViewModelProvider.Factory.
 */
class ViewModelFactoryAdapter(
    private val factory: () -> ViewModel,
) : ViewModelProvider.Factory {
    /**
     * modelClass is ignored and the factory's result is cast to T unchecked.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return factory() as T
    }
}
