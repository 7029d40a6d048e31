package ru.melrero.main.vacancy_request_reject

import arrow.core.Option
import arrow.core.toOption
import common.library.core.state.task.TaskActionState
import kotlinx.coroutines.flow.FlowCollector
import ru.melrero.main.vacancy_request_reject.states.VacancyRejectRequestTaskParams
import ru.melrero.main.vacancy_request_reject.states.VacancyRequestRejectingState

/**
 * Extraction collector.
 *
 * It maps each [VacancyRequestRejectingState.Processing] state to its reject task
 * as an [Option], any other state to None, and passes it to its collector.
 */
internal class HandleProcessingTaskCollector<T>(
    private val collector: FlowCollector<Option<TaskActionState<VacancyRejectRequestTaskParams>>>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // A value that is not a Processing state, like a null task, becomes None, and any other
        // task becomes Some.
        collector.emit((value as? VacancyRequestRejectingState.Processing)?.vacancyRequestRejectTask.toOption())
    }
}
