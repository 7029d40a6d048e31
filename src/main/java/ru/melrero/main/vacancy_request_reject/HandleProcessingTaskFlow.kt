package ru.melrero.main.vacancy_request_reject

import arrow.core.Option
import common.library.core.state.task.TaskActionState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.melrero.main.vacancy_request_reject.states.VacancyRejectRequestTaskParams

/**
 * Extraction flow operator that maps Processing states of the screen
 * to their reject task, and other states to None.
 */
internal class HandleProcessingTaskFlow(
    private val flow: Flow<Any?>
) : Flow<Option<TaskActionState<VacancyRejectRequestTaskParams>>> {

    override suspend fun collect(collector: FlowCollector<Option<TaskActionState<VacancyRejectRequestTaskParams>>>) {
        // Nothing is filtered here: a value that is not a Processing state becomes None.
        flow.collect(HandleProcessingTaskCollector(collector))
    }
}
