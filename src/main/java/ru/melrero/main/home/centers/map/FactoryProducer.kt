/*
 * Wraps the ViewModel-building lambda in a new ViewModelFactory on each invocation.
 */
package ru.melrero.main.home.centers.map

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

private class FactoryProducer(private val factory: () -> ViewModel) :
    () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = ViewModelFactory(factory)
}
