package ru.melrero.main.organization

import kotlinx.coroutines.flow.FlowCollector

class ProcessingFilterCollector<T>(
    private val downstream: FlowCollector<T>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Other states are dropped without signal; passed values stay typed as T.
        if (value is OrganizationState.Processing) downstream.emit(value)
    }
}
