/*
 * Reducer that stores isChecked as the unlimited-volunteers input on an Input state; other states
 * pass through unchanged.
 */
package ru.melrero.main.profile.organization.addVacancy

class SetUnlimitedVolunteers(
    private val isChecked: Boolean,
) {
    operator fun invoke(state: AddVacancyState): AddVacancyState =
        if (state is AddVacancyState.Input) {
            state.inputIsUnlimitedVolunteers(isChecked)
        } else {
            state
        }
}
