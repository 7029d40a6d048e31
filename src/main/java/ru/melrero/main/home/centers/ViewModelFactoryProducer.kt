/*
 * Wraps the same lambda in a new ViewModelFactory on every call, for APIs that expect a factory
 * producer.
 */
package ru.melrero.main.home.centers

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryProducer(
    private val factory: () -> ViewModel
) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        return ViewModelFactory(factory)
    }
}
