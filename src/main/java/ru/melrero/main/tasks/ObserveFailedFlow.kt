/*
 * Narrows a task-list load-state flow to its Failed states. Its output type is what MapFailureFlow
 * consumes, and that output in turn feeds FilterSomeFlow.
 */
package ru.melrero.main.tasks

import common.library.core.state.load.LoadDataPlainState

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.collections.immutable.PersistentList

import ru.melrero.domain.targeted_help.Task

class ObserveFailedFlow(private val flow: Flow<LoadDataPlainState<PersistentList<Task>>>) : Flow<LoadDataPlainState.Idle.Failed<PersistentList<Task>>> {

    override suspend fun collect(collector: FlowCollector<LoadDataPlainState.Idle.Failed<PersistentList<Task>>>) =
        flow.collect(ObserveFailedCollector(collector))

}
