/*
 * Maps each emitted state to its required-fields list, replacing a null list with an empty
 * persistent list so the downstream collector always receives a list.
 */
package ru.melrero.main.profile.organization.addVacancy

import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.flow.FlowCollector

import ru.melrero.domain.vacancy.VacancyRequirements

class RequiredFieldsCollector(
    private val collector: FlowCollector<PersistentList<VacancyRequirements>>
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // The cast throws ClassCastException for any value that is not AddVacancyState.Input, so
        // the source must already be narrowed, for example by InputOnlyFlow.
        val requiredFields = (value as AddVacancyState.Input).requiredFields
        collector.emit(requiredFields ?: persistentListOf())
    }
}
