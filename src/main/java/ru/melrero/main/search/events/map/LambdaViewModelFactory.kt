/*
 * A ViewModelProvider.Factory that ignores the requested class and returns whatever the supplied
 * lambda builds on each create call.
 */
package ru.melrero.main.search.events.map

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

internal class LambdaViewModelFactory(
    private val factory: () -> Any,
) : ViewModelProvider.Factory {

    /**
     * The lambda's result is cast unchecked, so it must really be an instance of modelClass.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return factory.invoke() as T
    }
}
