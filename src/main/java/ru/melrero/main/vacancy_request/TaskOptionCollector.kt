package ru.melrero.main.vacancy_request

import arrow.core.Option
import arrow.core.toOption
import common.library.core.state.task.TaskActionState
import kotlinx.coroutines.flow.FlowCollector
import ru.melrero.main.vacancy_request.states.VacancyRequestBody
import ru.melrero.main.vacancy_request.states.VacancyRequestState

internal class TaskOptionCollector<T>(
    private val downstream: FlowCollector<Option<TaskActionState<VacancyRequestBody>>>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // A state other than Processing, like a null task, becomes None, so an equal task after
        // the form has left Processing is a new value.
        downstream.emit((value as? VacancyRequestState.Processing)?.vacancyRequestTask.toOption())
    }
}
