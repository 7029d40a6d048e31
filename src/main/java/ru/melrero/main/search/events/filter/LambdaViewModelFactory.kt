/*
 * Adapts a no-argument lambda into a ViewModelProvider.Factory.
 */
package ru.melrero.main.search.events.filter

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class LambdaViewModelFactory<out VM : ViewModel>(
    private val factory: () -> VM,
) : ViewModelProvider.Factory {

    /**
     * Ignores modelClass and returns whatever the lambda yields, with an unchecked cast to T.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return factory() as T
    }
}
