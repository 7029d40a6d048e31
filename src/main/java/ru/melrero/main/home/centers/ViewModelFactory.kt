/*
 * Adapts a no-argument lambda into a ViewModelProvider.Factory; the requested class is ignored, so
 * the lambda must build the expected type.
 */
package ru.melrero.main.home.centers

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ViewModelFactory(
    private val factory: () -> ViewModel
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return factory.invoke() as T
    }
}
