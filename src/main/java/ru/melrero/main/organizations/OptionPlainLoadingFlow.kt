/*
 * Wraps a flow of optional category load states so that every collection sends values through a
 * new ProgressFilterCollector around the caller's collector.
 */
package ru.melrero.main.organizations

import arrow.core.Option
import common.library.core.state.load.LoadDataPlainState
import kotlinx.collections.immutable.PersistentSet
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.melrero.domain.Category

class OptionPlainLoadingFlow(
    private val flow: Flow<Option<LoadDataPlainState<PersistentSet<Category>>>>
) : Flow<Option<LoadDataPlainState<PersistentSet<Category>>>> {
    /**
     * Each collect call builds its own ProgressFilterCollector, so concurrent collectors never
     * share one wrapper.
     */
    override suspend fun collect(
        collector: FlowCollector<Option<LoadDataPlainState<PersistentSet<Category>>>>
    ) = flow.collect(ProgressFilterCollector(collector))
}
