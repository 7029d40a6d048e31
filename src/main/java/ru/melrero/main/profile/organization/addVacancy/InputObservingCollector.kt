package ru.melrero.main.profile.organization.addVacancy

import kotlinx.coroutines.flow.FlowCollector

// Passes on only states that are inputs.
class InputObservingCollector<T>(
        private val collector: FlowCollector<T>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Non-input states are dropped here instead of failing a cast.
        if (value is AddVacancyState.Input) collector.emit(value)
    }
}
