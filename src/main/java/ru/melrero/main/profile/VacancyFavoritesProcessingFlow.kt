/*
 * Filters an untyped stream down to VacancyFavoritesState.Processing values, subscribing upstream
 * again on every collect.
 */
package ru.melrero.main.profile

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class VacancyFavoritesProcessingFlow(
    private val flow: Flow<Any?>,
) : Flow<VacancyFavoritesState?> {

    override suspend fun collect(collector: FlowCollector<VacancyFavoritesState?>) {
        flow.collect { value ->
            val typedValue = value as? VacancyFavoritesState.Processing
            // Null and states that are not Processing are dropped, so collectors never get null
            // despite the nullable type.
            if (typedValue != null) collector.emit(typedValue)
        }
    }
}
