/*
 * Collects one-off UI effects from the view model in the fragment's lifecycleScope and sends each
 * one to the matching fragment action, either opening a filter for a tab or opening the map.
 */
package ru.melrero.main.search

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

internal fun SearchFragment.collectUiEffects() = with(viewModel) {
    lifecycleScope.launch {
        uiEffectsFlow.collect { effect ->
            when (effect) {
                is SearchViewModel.UiEffect.OpenFilter -> openFilter(effect.tab)
                SearchViewModel.UiEffect.OpenMap -> openMap()
            }
        }
    }
}
