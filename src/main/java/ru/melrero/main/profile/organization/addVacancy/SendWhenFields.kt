package ru.melrero.main.profile.organization.addVacancy

import kotlinx.collections.immutable.PersistentList

class SendWhenFields(private val requirements: PersistentList<WishView>) :
    suspend (AddVacancyState) -> AddVacancyState {
    /**
     * Non-Input states are returned as is, so these requirements are dropped.
     */
    override suspend fun invoke(state: AddVacancyState): AddVacancyState =
        if (state is AddVacancyState.Input) state.inputFields(requirements)
        else state
}
