/*
 * Forwards only in-progress task states from any upstream to a typed collector and drops every
 * other value.
 */
package ru.melrero.main.vacancy_request

import common.library.core.state.task.TaskActionState
import kotlinx.coroutines.flow.FlowCollector
import ru.melrero.main.vacancy_request.states.VacancyRequestBody

internal class InProgressCollector<T>(private val downstream: FlowCollector<TaskActionState.InProgress<VacancyRequestBody>>) :
    FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (value is TaskActionState.InProgress<*>) {
            // Generic types are erased at runtime, so this cast cannot check the body type.
            @Suppress("UNCHECKED_CAST")
            downstream.emit(value as TaskActionState.InProgress<VacancyRequestBody>)
        }
    }
}
