package ru.melrero.main.profile

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Поток, оставляющий из исходного только состояния [common.library.core.state.task.TaskActionState.InProgress].
 *
 * @param flow Исходный поток состояний задачи
 */
class FavoriteEventsFragmentInProgressFlow(
    private val flow: Flow<Any?>
) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        // Values pass through uncast, so the element type stays Any? and downstream must cast.
        flow.collect(
            FavoriteEventsFragmentInProgressCollector(collector)
        )
    }
}
