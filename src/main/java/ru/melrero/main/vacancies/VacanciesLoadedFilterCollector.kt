package ru.melrero.main.vacancies

import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState

import kotlinx.coroutines.flow.FlowCollector

// Passes load states on only once the refresh is done and the adapter has items.
class VacanciesLoadedFilterCollector(
        private val collector: FlowCollector<Any?>,
        private val fragment: VacanciesFragment
) : FlowCollector<Any?> {

    override suspend fun emit(
            value: Any?
    ) {

        // Any value that is not CombinedLoadStates throws here.
        value as CombinedLoadStates
        // Loading or failed refreshes and empty results are held back, so downstream never sees
        // them.
        if (value.refresh is LoadState.NotLoading
                && fragment.adapter.itemCount > 0)
            collector.emit(value)
    }
}
