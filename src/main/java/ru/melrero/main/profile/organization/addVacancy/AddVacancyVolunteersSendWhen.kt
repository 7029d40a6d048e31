/*
 * Stores the count as given on an Input state via inputNecessaryVolunteersCount; other states pass
 * through unchanged.
 */
package ru.melrero.main.profile.organization.addVacancy

@Suppress("FunctionName")
fun sendWhenVolunteers(state: Any?, volunteersCount: Int) = when (state) {
    is AddVacancyState.Input -> state.inputNecessaryVolunteersCount(volunteersCount)
    else -> state
}
