/*
 * Clears the selected function on an Input state; other states return unchanged.
 */
package ru.melrero.main.profile.organization.addVacancy

@Suppress("FunctionName")
fun sendWhenNoFunction(state: Any?) = when (state) {
    is AddVacancyState.Input -> state.inputSelectedFunction(null)
    else -> state
}
