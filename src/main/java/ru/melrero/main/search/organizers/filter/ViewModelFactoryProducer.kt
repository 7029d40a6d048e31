/*
 * Produces a ViewModelProvider.Factory around the given lambda, building a new
 * LambdaViewModelFactory on each call.
 */
package ru.melrero.main.search.organizers.filter

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryProducer(private val factory: () -> ViewModel) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory = LambdaViewModelFactory(factory)
}
