/*
 * Turns a flow of in-progress category loading states into a flow of Option-wrapped load states by
 * wrapping each downstream collector in an OptionLoadingCollector.
 */
package ru.melrero.categories_selector

import arrow.core.Option
import common.library.core.state.load.LoadDataPlainState
import kotlinx.collections.immutable.PersistentSet
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.melrero.domain.Category

class OptionLoadingFlow(
    private val upstream: Flow<LoadDataPlainState.InProgress<PersistentSet<out Category>>>,
) : Flow<Option<LoadDataPlainState<PersistentSet<out Category>>>> {

    override suspend fun collect(
        collector: FlowCollector<Option<LoadDataPlainState<PersistentSet<out Category>>>>,
    ) {
        // Each collect call starts a new upstream collection, so the flow stays cold.
        upstream.collect(OptionLoadingCollector(collector))
    }
}
