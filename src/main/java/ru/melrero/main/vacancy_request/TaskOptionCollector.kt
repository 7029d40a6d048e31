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
        // Upstream must emit only Processing states, since any other value throws
        // ClassCastException here. A null task becomes None.
        downstream.emit((value as VacancyRequestState.Processing).vacancyRequestTask.toOption())
    }
}
