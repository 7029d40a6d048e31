/*
 * Suspend state transition that gives a fixed vacancy field list to an Input state through
 * inputFields and returns other states as they are.
 */
package ru.melrero.main.profile.organization.addVacancy

import kotlinx.collections.immutable.PersistentList
import ru.melrero.domain.vacancy.VacancyFields

class SendWhenFields(private val requirements: PersistentList<VacancyFields>) :
    suspend (AddVacancyState) -> AddVacancyState {
    override suspend fun invoke(state: AddVacancyState): AddVacancyState =
        if (state is AddVacancyState.Input) state.inputFields(requirements)
        else state
}
