package ru.melrero.main.vacancy

import kotlinx.coroutines.flow.FlowCollector
import ru.melrero.main.vacancy.states.VacancyState

/**
 * Wrapper around desired target collector to filter action processing states.
 */
class ActionProcessingCollector(
    private val downstream: FlowCollector<VacancyState.AddOrRemoveFavoriteProcessing>
) : FlowCollector<Any> {

    /**
     * Emit value from flow and filter only processing actions.
     *
     * @param value next emitted value from flow
     */
    override suspend fun emit(value: Any) {
        // Every other state is dropped, so downstream sees only processing states, in the order
        // upstream emitted them.
        if (value is VacancyState.AddOrRemoveFavoriteProcessing) downstream.emit(value)
    }
}
