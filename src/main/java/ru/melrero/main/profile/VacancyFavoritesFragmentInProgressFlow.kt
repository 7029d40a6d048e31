package ru.melrero.main.profile

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Поток для обработки состояния типа [TaskActionState.InProgress] идентификатора [VacancyId].
 *
 * При помощи метода collect позволяет подписываться на событие, испускаемое данным потоком.
 *
 * @property upstream исходный поток.
 */
class VacancyFavoritesFragmentInProgressFlow(
    private val upstream: Flow<Any>
) : Flow<Any> {

    /**
     * Позволяет подписаться на событие, генерируемое потоком.
     *
     * @param collector коллектор.
     */
    override suspend fun collect(collector: FlowCollector<Any>) {
        // Only TaskActionState.InProgress values reach the given collector; every other upstream
        // value is dropped, so downstream sees in-progress states only.
        upstream.collect(VacancyFavoritesFragmentInProgressCollector(collector))
    }
}
