/*
 * Adapts a flow of in-progress category loading states to a collector that expects an Option of
 * any loading state.
 */
package ru.melrero.categories_selector

import arrow.core.Option
import arrow.core.Some
import common.library.core.state.load.LoadDataPlainState
import kotlinx.collections.immutable.PersistentSet
import kotlinx.coroutines.flow.FlowCollector
import ru.melrero.domain.Category

/**
 * Wraps each in-progress categories state as a defined Option.
 */
class OptionLoadingCollector(
    private val downstream: FlowCollector<Option<LoadDataPlainState<PersistentSet<out Category>>>>,
) : FlowCollector<LoadDataPlainState.InProgress<PersistentSet<out Category>>> {
    /**
     * Never emits None; the InProgress state is widened to LoadDataPlainState when it is wrapped
     * in Some.
     */
    override suspend fun emit(value: LoadDataPlainState.InProgress<PersistentSet<out Category>>) {
        downstream.emit(Some(value))
    }
}
