/*
 * Turns each paging load state into a flag for the swipe spinner. The flag is true only while a
 * refresh is loading and the adapter already has items, so an empty first load gives false.
 */
package ru.melrero.main.vacancies

import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import kotlinx.coroutines.flow.FlowCollector

class RefreshStateCollector(
    private val collector: FlowCollector<Boolean>,
    private val fragment: VacanciesFragment
) : FlowCollector<CombinedLoadStates> {

    override suspend fun emit(value: CombinedLoadStates) =
        collector.emit(value.refresh is LoadState.Loading && fragment.adapter.itemCount > 0)
}
