package ru.melrero.main.profile

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Поток обработки удаления вакансий из списка избранных.
 *
 * При помощи метода [collect] позволяет подписываться на событие, испускаемое данным потоком.
 *
 * @property upstream исходный поток обработки состояния [VacancyFavoritesState].
 */
class VacancyFavoritesFragmentRemoveProcessingFlow(
    private val upstream: Flow<Any>
) : Flow<Any> {

    /**
     * Позволяет подписаться на событие, генерируемое потоком.
     *
     * @param collector коллектор.
     */
    override suspend fun collect(collector: FlowCollector<Any>) {
        // Each collection wraps the given collector, so only RemoveFavoriteProcessing values from
        // upstream reach it, unchanged and in upstream order.
        upstream.collect(VacancyFavoritesFragmentRemoveProcessingCollector(collector))
    }
}
