/*
 * Fetches one page of home courses, advances the stored page counter, hides the "more" button once
 * the last page is reached, and passes the fetched items to the Input state.
 */
package ru.melrero.main.profile.organization.addVacancy

import common.library.android.widget.gone

internal suspend fun AddVacancyFragment.loadHomeCourses() {
    dobroApi.overview().run {
        // Page size is 5, and a state that is not Input requests page 2.
        val data = getHomeCourses((state.value as? AddVacancyState.Input)?.coursesCurrentPage ?: 2, 5)
        state.agent.send {
            if (it is AddVacancyState.Input) {
                it.incrementCoursesPage()
            }
            else it
        }
        if (data.meta.lastPage == ((state.value as? AddVacancyState.Input)?.coursesCurrentPage ?: 1))
            binding.profileMeOrganizatorCoursesMore.gone()

        state.agent.send {
            if (it is AddVacancyState.Input) {
                it.inputCourses(data.data)
            }
            else it
        }
    }
}
