/*
 * Asks an Input state to advance its courses page, and returns every other state unchanged.
 */
package ru.melrero.main.profile.organization.addVacancy

class SendWhenIncrementCourses :
    suspend (AddVacancyState) -> AddVacancyState {
    override suspend fun invoke(state: AddVacancyState): AddVacancyState =
        if (state is AddVacancyState.Input) state.incrementCoursesPage()
        else state
}
