package ru.melrero.main.profile.becomeOrganizator

import kotlinx.coroutines.flow.FlowCollector

// Passes on only the values that are in the Input state.
class ObserveWhenInputCollector<T>(
    private val collector: FlowCollector<T>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // A null value fails this check, so nulls are never forwarded.
        if (value is CreateOrganizationState.Input) {
            collector.emit(value)
        }
    }
}
