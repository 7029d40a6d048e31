/*
 * Turns loaded course metadata into a suspend state transition: an Input form state takes the
 * courses, and any other state passes through unchanged.
 */
package ru.melrero.main.profile.organization.addVacancy

import kotlinx.collections.immutable.PersistentList

import ru.melrero.api.global.ResponseMetaData

class SendWhenCourses(private val courses: ResponseMetaData<*>) :
    suspend (AddVacancyState) -> AddVacancyState {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(state: AddVacancyState): AddVacancyState =
        if (state is AddVacancyState.Input) state.inputCourses(courses.data as PersistentList<Nothing>)
        else state
}
