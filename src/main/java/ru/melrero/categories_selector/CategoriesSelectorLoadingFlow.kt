package ru.melrero.categories_selector

import common.library.core.coroutines.filterDefined
import common.library.core.variable.ScreenState
import kotlinx.coroutines.flow.distinctUntilChanged

internal suspend fun CategoriesSelectorFragment.collectLoadingFlow(state: ScreenState<CategoriesSelectorState>) {
    // distinctUntilChanged drops repeated values, so the collector runs once per change, not once
    // per emission.
    state.observe()
        .LoadingMapFlow()
        .LoadingStateFlow()
        .distinctUntilChanged()
        .filterDefined()
        .LoadingFilterFlow()
        .collect(CategoriesLoadingCollector(state, this, this))
}
