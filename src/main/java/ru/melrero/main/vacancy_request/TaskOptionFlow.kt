package ru.melrero.main.vacancy_request

import arrow.core.Option
import common.library.core.state.task.TaskActionState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.melrero.main.vacancy_request.states.VacancyRequestBody
import ru.melrero.main.vacancy_request.states.VacancyRequestState

/**
 * Maps every upstream state one-to-one with no filtering: a Processing state to its task, any other
 * to None.
 */
internal class TaskOptionFlow(private val upstream: Flow<VacancyRequestState>) : Flow<Option<TaskActionState<VacancyRequestBody>>> {
    override suspend fun collect(collector: FlowCollector<Option<TaskActionState<VacancyRequestBody>>>) {
        upstream.collect(
            TaskOptionCollector(collector)
        )
    }
}
