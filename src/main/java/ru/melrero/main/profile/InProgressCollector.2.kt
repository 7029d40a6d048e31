package ru.melrero.main.profile

import common.library.core.state.load.LoadDataPlainState
import kotlinx.collections.immutable.PersistentList
import kotlinx.coroutines.flow.FlowCollector
import ru.melrero.domain.common.vacancy.Vacancy

// Passes on only the states that are still in progress.
internal class InProgressCollector<T>(
    private val downstream: FlowCollector<LoadDataPlainState<PersistentList<Vacancy>>>,
) : FlowCollector<LoadDataPlainState<PersistentList<Vacancy>>> {
    /**
     * Only InProgress states go downstream. Completed or failed states are dropped, so collectors
     * never see a finished load here.
     */
    override suspend fun emit(value: LoadDataPlainState<PersistentList<Vacancy>>) {
        if (value is LoadDataPlainState.InProgress) downstream.emit(value)
    }
}
