package ru.melrero.main.profile.organization.addVacancy

import kotlinx.collections.immutable.PersistentList

/**
 * Only an Input state takes the requirements; any other state passes through unchanged.
 */
class SendWhenRequiredFields(private val requirements: PersistentList<WishView>) :
    suspend (AddVacancyState) -> AddVacancyState {
    override suspend fun invoke(state: AddVacancyState): AddVacancyState =
        if (state is AddVacancyState.Input) state.inputRequiredFields(requirements)
        else state
}
