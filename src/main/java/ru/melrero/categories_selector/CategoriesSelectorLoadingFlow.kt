/*
 * Watches the fragment's screen state and hands in-progress category loads to
 * CategoriesLoadingCollector, reacting only when the categories load state actually changes.
 */
package ru.melrero.categories_selector

import arrow.core.toOption
import common.library.core.coroutines.filterDefined
import common.library.core.state.load.LoadDataPlainState
import common.library.core.variable.ScreenState
import kotlinx.collections.immutable.PersistentSet
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import ru.melrero.domain.Category

internal suspend fun CategoriesSelectorFragment.collectLoadingFlow(state: ScreenState<CategoriesSelectorState>) {
    state.observe()
        .let(::DataLoadingFilterFlow)
        .map { it.categoriesDataState.toOption() }
        .distinctUntilChanged()
        .filterDefined()
        .filterIsInstance<LoadDataPlainState.InProgress<PersistentSet<out Category>>>()
        .collect(CategoriesLoadingCollector(state, this, this))
}
