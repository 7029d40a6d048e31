/*
 * Reducer that stores the selected function's type whose title matches on an Input state.
 */
package ru.melrero.main.profile.organization.addVacancy

class SelectVacancyType(
    private val title: String,
) {
    operator fun invoke(state: AddVacancyState): AddVacancyState =
        if (state is AddVacancyState.Input) {
            // With no selected function or no matching title, the selection becomes null.
            val type = state.selectedFunction?.types?.find { it.title == title }
            state.inputSelectedVacancy(type)
        } else {
            state
        }
}
