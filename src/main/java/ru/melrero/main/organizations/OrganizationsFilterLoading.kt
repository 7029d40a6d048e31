/*
 * Feeds category-loading progress from the filter screen state into the fragment's loading
 * indicator.
 */
package ru.melrero.main.organizations

import arrow.core.toOption
import common.library.core.coroutines.filterDefined
import common.library.core.state.load.LoadDataPlainState
import kotlinx.collections.immutable.PersistentSet
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import ru.melrero.domain.Category
import common.library.core.variable.ScreenState
import kotlinx.coroutines.flow.distinctUntilChanged

/** Отобразить признак активной загрузки данных для экрана [state] во [фрагменте фильтра][fragment]. */
suspend fun collectLoadingFlow(
    state: ScreenState<OrganizationsFilterState>,
    fragment: OrganizationsFilterFragment
) {
    // Wrapping categoriesDataState in an Option turns null into None, so distinctUntilChanged
    // drops repeats and filterDefined drops absent states; only InProgress category loads then
    // reach the collector.
    DataLoadingFlow(state.observe())
        .map { it.categoriesDataState.toOption() }
        .distinctUntilChanged()
        .filterDefined()
        .filterIsInstance<LoadDataPlainState.InProgress<PersistentSet<Category>>>()
        .collect(
            PlainLoadingProgressCollector(state, fragment)
        )
}
