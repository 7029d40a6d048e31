/*
 * Passes the vacancy requirements captured at construction into an Input state through
 * inputRequiredFields, and leaves non-Input states untouched.
 */
package ru.melrero.main.profile.organization.addVacancy

import kotlinx.collections.immutable.PersistentList
import ru.melrero.domain.vacancy.VacancyRequirements

class SendWhenRequiredFields(private val requirements: PersistentList<VacancyRequirements>) :
    suspend (AddVacancyState) -> AddVacancyState {
    override suspend fun invoke(state: AddVacancyState): AddVacancyState =
        if (state is AddVacancyState.Input) state.inputRequiredFields(requirements)
        else state
}
