/*
 * Implements ViewModelProvider.Factory by delegating every create call to a single producer
 * function.
 */
package ru.melrero.main.search.volunteers.filter

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ViewModelFactory(private val factory: () -> ViewModel) : ViewModelProvider.Factory {
    
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is ignored, so the producer's result is cast to whatever type the caller
        // asked for.
        @Suppress("UNCHECKED_CAST")
        return factory() as T
    }
}
