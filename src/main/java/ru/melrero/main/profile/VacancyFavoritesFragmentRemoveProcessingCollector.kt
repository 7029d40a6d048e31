package ru.melrero.main.profile

import kotlinx.coroutines.flow.FlowCollector

/**
 * Коллектор событий, испускаемых при обработке удаления вакансий из списка избранных.
 *
 * Фильтрует события типа [Any].
 *
 * При помощи метода [emit] позволяет управлять фильтрацией событий.
 *
 * @property collector коллектор.
 */
class VacancyFavoritesFragmentRemoveProcessingCollector(
    private val collector: FlowCollector<Any>
) : FlowCollector<Any> {

    /**
     * Управляет фильтрацией событий, испускаемых потоком.
     *
     * Есть условие только для типа [VacancyFavoritesState.RemoveFavoriteProcessing].
     *
     * @param value испускаемое событие.
     */
    override suspend fun emit(value: Any) {
        // Every other value, including other VacancyFavoritesState variants, is dropped silently;
        // matching values pass through unchanged, in upstream order, on the caller's coroutine.
        if (value is VacancyFavoritesState.RemoveFavoriteProcessing) {
            collector.emit(value)
        }
    }
}
