package ru.melrero.main.profile.organization.addEvent

import arrow.core.Option
import common.library.core.state.load.LoadDataPlainState
import kotlinx.collections.immutable.PersistentSet
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.melrero.domain.Category

/** Maps each upstream loading state to its categories state wrapped in an [Option]. */
class CategoriesOptionFlow(private val upstream: Flow<*>) :
    Flow<Option<LoadDataPlainState<PersistentSet<Category>>>> {
    override suspend fun collect(
        collector: FlowCollector<Option<LoadDataPlainState<PersistentSet<Category>>>>
    ) {
        // Each collect starts a new upstream collection. The upstream must emit only
        // AddEventState.DataLoading, because the collector casts every value.
        upstream.collect(CategoriesOptionCollector(collector))
    }
}
