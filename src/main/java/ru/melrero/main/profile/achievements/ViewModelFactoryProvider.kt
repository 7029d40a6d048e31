/*
 * Makes a new ViewModelFactoryWrapper on each call, wrapping the same factory function.
 */
package ru.melrero.main.profile.achievements

import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryProvider(private val factory: () -> Any) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = ViewModelFactoryWrapper(factory)
}
