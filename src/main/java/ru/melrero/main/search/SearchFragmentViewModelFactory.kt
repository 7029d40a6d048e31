/*
 * Adapts a plain factory lambda into a ViewModelProvider.Factory.
 */
package ru.melrero.main.search

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class SearchFragmentViewModelFactory(
    private val factory: () -> Any,
) : ViewModelProvider.Factory {

    /**
     * Ignores modelClass and casts the lambda's result to the requested type.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = factory() as T
}
