/*
 * Reducer that stores isChecked as the selecting-period input on an Input state; other states pass
 * through unchanged.
 */
package ru.melrero.main.profile.organization.addVacancy

class SetSelectingPeriod(
    private val isChecked: Boolean,
) {
    operator fun invoke(state: AddVacancyState): AddVacancyState =
        if (state is AddVacancyState.Input) {
            state.inputIsSelectingPeriod(isChecked)
        } else {
            state
        }
}
