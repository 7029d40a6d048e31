/*
 * Maps each check-in-processing state to an Option of its task state and emits it downstream, so
 * there is one output for each input.
 */
package ru.melrero.main.vacancy

import arrow.core.Option
import arrow.core.toOption
import common.library.core.state.task.TaskActionState
import kotlinx.coroutines.flow.FlowCollector
import ru.melrero.main.vacancy.states.CheckInRequest
import ru.melrero.main.vacancy.states.VacancyState

class TaskStateOptionCollector(
    private val downstream: FlowCollector<Option<TaskActionState<CheckInRequest>>>
) : FlowCollector<VacancyState.CheckInProcessing> {

    override suspend fun emit(value: VacancyState.CheckInProcessing) {
        // Arrow's toOption gives None when taskState is null, so downstream still receives an
        // element when there is no task.
        downstream.emit(value.taskState.toOption())
    }
}
