/*
 * Produces a new view model factory on each invocation, wrapping the given constructor lambda.
 */
package ru.melrero.main.events.events_filter

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

internal class FactoryProducer<T : ViewModel>(
    private val factory: () -> T
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return LazyViewModelFactory(factory)
    }
}
