/*
 * Adapts a factory lambda into a ViewModelProvider.Factory. The create method ignores modelClass
 * and casts the lambda's result to the requested type.
 */
package ru.melrero.main.profile.personal

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

internal class ViewModelFactoryProducer(
    private val factory: () -> Any,
) : () -> ViewModelProvider.Factory {

    override fun invoke():
        ViewModelProvider.Factory = object : ViewModelProvider.Factory {

        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return factory() as T
        }
    }
}
