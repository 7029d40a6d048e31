/*
 * ObserveWhenIdleFlow wraps each of its collectors in one of these, so values that are not Idle
 * never reach downstream.
 */
package ru.melrero.main.profile

import kotlinx.coroutines.flow.FlowCollector

// Passes on only the Idle states.
class ObserveWhenIdleCollector<T>(
    private val downstream: FlowCollector<T>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (value is VacancyFavoritesState.Idle) {
            downstream.emit(value)
        }
    }
}
