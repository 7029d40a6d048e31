/*
 * Launches a collector in the fragment's lifecycleScope that passes each emitted state to
 * renderState.
 */
package ru.melrero.main.search

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

internal fun SearchFragment.collectSearchState() = with(viewModel) {
    lifecycleScope.launch {
        state.collect(::renderState)
    }
}
