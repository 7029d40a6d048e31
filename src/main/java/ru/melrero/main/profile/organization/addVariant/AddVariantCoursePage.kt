package ru.melrero.main.profile.organization.addVariant

import common.library.android.widget.gone

internal suspend fun AddVariantFragment.loadCoursePage() {
    val api = dobroApi.overview()

    val currentPage = (state.value as? AddVariantState.Input)?.coursesCurrentPage
    // When the state is not Input, page 2 is requested.
    val page = currentPage ?: 2

    // Five courses per page.
    val resp = api.getHomeCourses(page, 5)

    // The page counter is advanced before the last-page check below, so that check uses the
    // page that was just loaded.
    state.agent.send {
        if (it is AddVariantState.Input) {
            it.incrementCoursesPage()
        } else {
            it
        }
    }

    // Hide the "more" button once the last page has been reached.
    val pageToCheck = page
    if (resp.meta.lastPage == pageToCheck) {
        binding.profileMeOrganizatorCoursesListMore.gone()
    }

    state.agent.send {
        if (it is AddVariantState.Input) {
            it.inputCourses(resp.data)
        } else {
            it
        }
    }
}
