package ru.melrero.main.profile

import arrow.core.Option
import common.library.core.state.task.TaskActionState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.melrero.domain.VacancyId

/**
 * Поток состояния задачи удаления вакансий из списка избранных.
 *
 * При помощи метода [collect] позволяет подписываться на событие, испускаемое данным потоком.
 *
 * @property upstream исходный поток состояния.
 */
class VacancyFavoritesFragmentRemoveTaskStateFlow(
    private val upstream: Flow<Any>
) : Flow<Option<TaskActionState<VacancyId>>> {

    /**
     * Позволяет подписаться на событие, генерируемое потоком.
     *
     * @param collector коллектор.
     */
    override suspend fun collect(collector: FlowCollector<Option<TaskActionState<VacancyId>>>) {
        // Upstream must emit only RemoveFavoriteProcessing values, for example
        // VacancyFavoritesFragmentRemoveProcessingFlow's output, because the collector casts each
        // value without checking its type.
        upstream.collect(VacancyFavoritesFragmentRemoveTaskStateCollector(collector))
    }
}
