/*
 * Turns check-in-processing states into optional task states by collecting upstream through
 * TaskStateOptionCollector, so downstream gets exactly one Option for each upstream value.
 */
package ru.melrero.main.vacancy

import arrow.core.Option
import common.library.core.state.task.TaskActionState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.melrero.main.vacancy.states.CheckInRequest
import ru.melrero.main.vacancy.states.VacancyState

class TaskStateOptionFlow(
    private val upstream: Flow<VacancyState.CheckInProcessing>
) : Flow<Option<TaskActionState<CheckInRequest>>> {

    override suspend fun collect(collector: FlowCollector<Option<TaskActionState<CheckInRequest>>>) {
        // Upstream is collected again on every call to collect.
        upstream.collect(TaskStateOptionCollector(collector))
    }
}
