package ru.melrero.main.profile

import common.library.core.state.load.LoadDataPlainState
import kotlinx.collections.immutable.PersistentList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.melrero.domain.common.vacancy.Vacancy

/**
 * Each collect re-collects upstream. Upstream completion and exceptions reach the collector
 * unchanged, with non-InProgress states filtered out.
 */
internal class InProgressFlow(
    private val upstream: Flow<LoadDataPlainState<PersistentList<Vacancy>>>,
) : Flow<LoadDataPlainState<PersistentList<Vacancy>>> {
    override suspend fun collect(collector: FlowCollector<LoadDataPlainState<PersistentList<Vacancy>>>) {
        upstream.collect(InProgressCollector<Any?>(collector))
    }
}
