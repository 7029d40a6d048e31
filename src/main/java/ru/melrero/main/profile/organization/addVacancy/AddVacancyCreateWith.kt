/*
 * Forwards an Input state to the fragment's create, suspending while it runs.
 */
package ru.melrero.main.profile.organization.addVacancy

@Suppress("FunctionName")
suspend fun AddVacancyFragment.createWith(input: AddVacancyState.Input) {
    create(input)
}
