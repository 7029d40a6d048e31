package ru.melrero.main.profile.organization.addVacancy

import kotlinx.coroutines.flow.FlowCollector

// Passes on inputs only while the fragment has a vacancy to edit.
class VacancyFilteringCollector<T>(
        private val collector: FlowCollector<T>,
        private val fragment: AddVacancyFragment
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        value as AddVacancyState.Input
        // Vacancy is read at each emit; inputs pass only while it is set.
        if (fragment.vacancy != null) collector.emit(value)
    }
}
