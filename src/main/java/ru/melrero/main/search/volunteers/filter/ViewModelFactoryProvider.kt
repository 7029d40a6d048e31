/*
 * Supplies ViewModelProvider factories as a function; every invoke wraps the same producer in a
 * new ViewModelFactory.
 */
package ru.melrero.main.search.volunteers.filter

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryProvider(private val factory: () -> ViewModel) :
    () -> ViewModelProvider.Factory {
    
    override fun invoke(): ViewModelProvider.Factory {
        return ViewModelFactory(factory)
    }
}
