/*
 * Copies the volunteer tasks of the fragment's vacancy into an Input state as selected tasks,
 * reading the fragment each time the transition runs.
 */
package ru.melrero.main.profile.organization.addVacancy

import kotlinx.collections.immutable.toPersistentList

import ru.melrero.domain.vacancy.VacancyFunctionalityData

class SendWhenSelectedTasks(private val fragment: AddVacancyFragment) :
    suspend (AddVacancyState) -> AddVacancyState {
    /**
     * A null vacancy or task list gives null, not an empty list. Each identity must unwrap to a
     * Number, which is narrowed to Long, so an Int 7 becomes 7L.
     */
    override suspend fun invoke(state: AddVacancyState): AddVacancyState =
        if (state is AddVacancyState.Input) state.inputSelectedTasks(
            fragment.vacancy?.volunteerTasks
                ?.map { vt -> VacancyFunctionalityData.Tasks((vt.identity.unwrap() as Number).toLong(), vt.title) }
                ?.toPersistentList()
        )
        else state
}
