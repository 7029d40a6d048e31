package ru.melrero.main.profile.organization.addVacancy

import kotlinx.coroutines.flow.FlowCollector
import ru.melrero.main.profile.organization.addVacancy.AddVacancyState.Input

// Passes only Input states on to the downstream collector.
class ContainsConditionsCollector<T>(private val downstream: FlowCollector<T>) : FlowCollector<T> {
    /**
     * Values that are not Input, null included, are dropped, so downstream never receives them.
     */
    override suspend fun emit(value: T) {
        if (value !is Input) return

        downstream.emit(value)
    }
}
