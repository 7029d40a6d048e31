/*
 * Maps each vacancy state to a busy flag and forwards it to a boolean collector, one flag per
 * upstream value, with no deduplication.
 */
package ru.melrero.main.vacancy

import common.library.core.state.task.TaskActionState
import kotlinx.coroutines.flow.FlowCollector
import ru.melrero.main.vacancy.states.VacancyState

internal class BusyStateCollector(
    private val collector: FlowCollector<Boolean>,
) : FlowCollector<VacancyState> {

    override suspend fun emit(value: VacancyState) {
        // Busy while a location permission request or a check-in task is running.
        val state = value is VacancyState.Displaying &&
            value.locationPermissionState is LocationPermissionState.Process ||
            value is VacancyState.CheckInProcessing &&
            value.taskState is TaskActionState.InProgress
        collector.emit(state)
    }
}
