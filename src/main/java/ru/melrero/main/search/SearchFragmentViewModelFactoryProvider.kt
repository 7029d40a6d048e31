/*
 * Builds a new SearchFragmentViewModelFactory around the given lambda on each call.
 */
package ru.melrero.main.search

import androidx.lifecycle.ViewModelProvider

class SearchFragmentViewModelFactoryProvider(
    private val factory: () -> Any,
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = SearchFragmentViewModelFactory(factory)
}
