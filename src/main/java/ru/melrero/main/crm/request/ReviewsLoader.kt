/*
 * Fetches one page of reviews about the volunteer, then updates the total count, the "more" toggle
 * and the list.
 */
package ru.melrero.main.crm.request

import common.library.android.widget.isGoneVisible
internal suspend fun CrmVolunteerRequestFragment.loadReviews(pairStateId: CrmVolunteerRequestState.Processing) {
    val response = api.overview().getReviewsAboutVolunteer(
        vacancyPair?.first?.toLong() ?: -1,
        pairStateId.reviewPage
    )
    binding.crmVolunteerRequestFragmentReviewCount.text = response.meta.totalItems.toInt().toString()
    // Set from whether the loaded page differs from the last page: page 2 of 3 gives true, page 3
    // of 3 gives false.
    binding.crmVolunteerRequestFragmentReviewListMore.isGoneVisible = response.meta.lastPage != pairStateId.reviewPage
    reviewsAdapter.submitList(response.data)
}
