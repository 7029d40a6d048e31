/*
 * Narrows a flow of task states to its in-progress states. Each collect call collects the upstream
 * once, through an InProgressCollector that filters for it.
 */
package ru.melrero.main.vacancy_request

import common.library.core.state.task.TaskActionState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.melrero.main.vacancy_request.states.VacancyRequestBody

internal class InProgressFlow(private val upstream: Flow<TaskActionState<VacancyRequestBody>>) :
    Flow<TaskActionState.InProgress<VacancyRequestBody>> {
    override suspend fun collect(collector: FlowCollector<TaskActionState.InProgress<VacancyRequestBody>>) {
        upstream.collect(InProgressCollector(collector))
    }
}
