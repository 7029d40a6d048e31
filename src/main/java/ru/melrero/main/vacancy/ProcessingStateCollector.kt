package ru.melrero.main.vacancy

import kotlinx.coroutines.flow.FlowCollector
import ru.melrero.main.vacancy.states.VacancyState

/**
 * Passes on only check-in processing states; every other state is dropped.
 */
class ProcessingStateCollector(
    private val downstream: FlowCollector<VacancyState.CheckInProcessing>
) : FlowCollector<VacancyState> {

    override suspend fun emit(value: VacancyState) {
        if (value is VacancyState.CheckInProcessing) downstream.emit(value)
    }
}
