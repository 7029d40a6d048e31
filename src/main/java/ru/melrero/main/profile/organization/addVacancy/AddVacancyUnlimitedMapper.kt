package ru.melrero.main.profile.organization.addVacancy

import kotlinx.coroutines.flow.FlowCollector

// Maps each Input state to its unlimited-volunteers flag.
class AddVacancyUnlimitedMapper<T>(
    private val collector: FlowCollector<Boolean>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The cast throws ClassCastException for any non-Input value, so filter upstream first.
        collector.emit((value as AddVacancyState.Input).isUnlimitedVolunteers)
    }
}
