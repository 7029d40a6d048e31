/*
 * Adapts a flow of failed task-list states into a flow of optional messages, one for each failure,
 * through MapFailureCollector.
 */
package ru.melrero.main.tasks

import arrow.core.Option

import common.library.android.string.RString
import common.library.core.state.load.LoadDataPlainState

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.collections.immutable.PersistentList

import ru.melrero.domain.targeted_help.Task

class MapFailureFlow(
    private val flow: Flow<LoadDataPlainState.Idle.Failed<PersistentList<Task>>>,
    private val fragment: TasksFragment
) : Flow<Option<RString>> {

    /**
     * Each collection creates a fresh MapFailureCollector bound to the same fragment, which
     * supplies the error handler.
     */
    override suspend fun collect(collector: FlowCollector<Option<RString>>) =
        flow.collect(MapFailureCollector(collector, fragment))

}
