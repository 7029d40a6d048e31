/*
 * Clears the selected vacancy on an Input state; any other state passes through.
 */
package ru.melrero.main.profile.organization.addVacancy

@Suppress("FunctionName")
fun sendWhenNoVacancy(state: Any?) = when (state) {
    is AddVacancyState.Input -> state.inputSelectedVacancy(null)
    else -> state
}
