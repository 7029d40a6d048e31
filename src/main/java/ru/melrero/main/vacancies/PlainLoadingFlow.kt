/*
 * Watches the filter screen state and starts a category load whenever the categories part enters
 * the in-progress stage. Each such stage is handed to PlainLoadingCollector.
 */
package ru.melrero.main.vacancies

import common.library.core.state.load.LoadDataPlainState
import common.library.core.variable.ScreenState
import kotlinx.collections.immutable.PersistentSet
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import ru.melrero.domain.Category

class PlainLoadingFlow(
    private val state: ScreenState<VacanciesFilterState>,
    private val fragment: VacanciesFilterFragment,
) {

    suspend fun collect() {
        // Every other state maps to null, so distinctUntilChanged lets an InProgress through only
        // after something different. For example, InProgress, InProgress, null, InProgress yields
        // two loads.
        state.observe()
            .map { (it as? VacanciesFilterState.DataLoading)?.categoriesDataState }
            .map { it.takeIf { loading -> loading is LoadDataPlainState.InProgress } }
            .distinctUntilChanged()
            .filterNotNull()
            .map { it as LoadDataPlainState.InProgress<PersistentSet<Category>> }
            .collect(
                PlainLoadingCollector(state, fragment, fragment)
            )
    }

}
