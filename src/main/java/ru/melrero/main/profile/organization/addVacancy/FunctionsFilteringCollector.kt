package ru.melrero.main.profile.organization.addVacancy

import kotlinx.coroutines.flow.FlowCollector

// Passes on only inputs whose functions are set.
class FunctionsFilteringCollector<T>(
        private val collector: FlowCollector<T>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Any non-Input value throws ClassCastException here and ends the collect.
        value as AddVacancyState.Input
        if (value.functions != null) collector.emit(value)
    }
}
