package ru.melrero.main.events

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Gives each invocation a new ViewModelFactoryAdapter around the same factory function.
 */
class ViewModelFactoryProducer(
    private val factory: () -> ViewModel,
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = ViewModelFactoryAdapter(factory)
}
