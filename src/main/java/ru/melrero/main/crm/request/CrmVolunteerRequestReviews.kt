package ru.melrero.main.crm.request

import common.library.android.widget.isGoneVisible
import ru.melrero.domain.CrmVacancyRequest

// Loads the first page of reviews about the volunteer and stores the volunteer id in the processing state.
internal suspend fun CrmVolunteerRequestFragment.loadVolunteerReviews(
    request: CrmVacancyRequest,
    processing: CrmVolunteerRequestState.Processing?
) {
    val reviews = api
        .overview()
        .getReviewsAboutVolunteer(request.volunteer.id.unwrap(), 1)

    binding.crmVolunteerRequestFragmentReviewCount.text = reviews.meta.totalItems.toInt().toString()
    // The more button is hidden only when the processing review page equals the last page. A null
    // state never matches, so the button stays visible.
    binding.crmVolunteerRequestFragmentReviewListMore.isGoneVisible = processing?.reviewPage != reviews.meta.lastPage
    reviewsAdapter.submitList(reviews.data)

    // States other than Processing pass through unchanged.
    state.agent.send {
        if (it !is CrmVolunteerRequestState.Processing) it
        else it.inputVolunteerId(request.volunteer.id.unwrap())
    }
}
