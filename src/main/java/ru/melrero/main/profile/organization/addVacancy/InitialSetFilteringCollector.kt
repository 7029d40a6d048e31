package ru.melrero.main.profile.organization.addVacancy

import kotlinx.coroutines.flow.FlowCollector

// Passes on inputs only until the fragment's initial values have been set.
class InitialSetFilteringCollector<T>(
        private val collector: FlowCollector<T>,
        private val fragment: AddVacancyFragment
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        value as AddVacancyState.Input
        // Checked per emit: once initialSet turns true, every later input is dropped.
        if (!fragment.initialSet) collector.emit(value)
    }
}
