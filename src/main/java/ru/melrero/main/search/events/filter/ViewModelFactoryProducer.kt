/*
 * Produces a ViewModelProvider.Factory by wrapping the given lambda in a new
 * LambdaViewModelFactory on each call.
 */
package ru.melrero.main.search.events.filter

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryProducer<out VM : ViewModel>(
    private val factory: () -> VM,
) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        return LambdaViewModelFactory(factory = factory)
    }
}
