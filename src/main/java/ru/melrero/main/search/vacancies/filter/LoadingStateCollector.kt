/*
 * Sets the filter progress view's visibility from each category UI state's initialLoading flag
 * alone, and reads no other field of the state.
 */
package ru.melrero.main.search.vacancies.filter

import common.library.android.widget.isGoneVisible
import kotlinx.coroutines.flow.FlowCollector
import ru.melrero.api.replica.LoadableUiState
import ru.melrero.domain.Category

internal class LoadingStateCollector(
    private val fragment: VacanciesSearchFilterFragment,
) : FlowCollector<LoadableUiState<List<Category>>> {
    override suspend fun emit(value: LoadableUiState<List<Category>>) {
        fragment.binding.filterProgress.isGoneVisible = value.initialLoading
    }
}
