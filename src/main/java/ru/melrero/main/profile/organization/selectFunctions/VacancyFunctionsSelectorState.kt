/*
 * Models the selector's state as either Idle with no data, or Input holding an optional list of
 * functions and the id of the chosen one.
 */
package ru.melrero.main.profile.organization.selectFunctions

import kotlinx.collections.immutable.PersistentList
import ru.melrero.domain.vacancy.VacancyFunctionality
import ru.melrero.domain.vacancy.VacancyFunctionalityId

sealed class VacancyFunctionsSelectorState {
    data object Idle : VacancyFunctionsSelectorState()

    data class Input(
        val functions: PersistentList<VacancyFunctionality>?,
        val selectedFunctionality: VacancyFunctionalityId
    ) : VacancyFunctionsSelectorState() {
        /**
         * Returns a new Input with only the selected id replaced; the original is left unchanged.
         */
        fun inputSelectedFunctionality(selectedFunctionalityId: VacancyFunctionalityId) =
            copy(selectedFunctionality = selectedFunctionalityId)
    }
}
