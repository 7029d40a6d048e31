/*
 * ObserveWhenCompletedFlow wraps each of its collectors in one of these, so values that are not
 * Completed never reach downstream.
 */
package ru.melrero.main.profile

import kotlinx.coroutines.flow.FlowCollector

// Passes on only the Completed states.
class ObserveWhenCompletedCollector<T>(
    private val downstream: FlowCollector<T>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (value is VacancyFavoritesState.Completed) {
            downstream.emit(value)
        }
    }
}
