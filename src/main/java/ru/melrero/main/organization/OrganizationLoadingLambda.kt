/*
 * Loads an organization and its first reviews whenever the screen state asks for one. The screen
 * state's observed flow passes through ProcessingOnlyFlow and OrganizationDataOptionFlow, has
 * repeats and undefined values dropped, and is wrapped by InProgressFlow. Each resulting
 * InProgress state's identity drives two API calls. Their outcome updates the fragment's review
 * views and goes back to the same state's agent as a success or failure update.
 */
package ru.melrero.main.organization

import android.view.View
import common.library.android.string.rString
import common.library.android.widget.gone
import common.library.core.coroutines.filterDefined
import common.library.core.state.load.LoadDataByIdentityState
import common.library.core.variable.ScreenState
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import ru.melrero.R
import ru.melrero.domain.OrganizationId
import ru.melrero.domain.organization.Organization

class OrganizationLoadingLambda(
    private val state: ScreenState<OrganizationState>,
    private val fragment: OrganizationFragment
) {

    /**
     * Suspends for as long as the observed state flow keeps emitting, handling one InProgress
     * state at a time inside collect.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        // distinctUntilChanged stops an unchanged value from starting a second request, and
        // filterDefined removes undefined values before InProgressFlow sees them.
        InProgressFlow(
            OrganizationDataOptionFlow(ProcessingOnlyFlow(state.observe()))
                .distinctUntilChanged()
                .filterDefined()
        )
            .collect { state: LoadDataByIdentityState.InProgress<Organization, OrganizationId> ->
                try {
                    val organization = fragment.dobroApi.organization().getOrganization(state.identity)
                    // Needs the organizer id from the organization just fetched, so it must run
                    // second; only page 1 with at most 3 reviews is asked for.
                    val reviews = fragment.dobroApi.organization().getOrganizerReviews(
                        organizerId = organization.organizer.id.unwrap(),
                        page = 1,
                        limit = 3
                    )
                    // A failure while updating the review views is handled here, so the
                    // organization is still reported as a success.
                    try {
                        // Zero reviews hide the list, title and "all" link together; one or more
                        // reviews show all three.
                        fragment.binding.organizationReviewList.visibility =
                            if (reviews.isEmpty()) View.GONE else View.VISIBLE
                        fragment.binding.organizationReviewTitle.visibility =
                            if (reviews.isEmpty()) View.GONE else View.VISIBLE
                        fragment.binding.organizationReviewAll.visibility =
                            if (reviews.isEmpty()) View.GONE else View.VISIBLE
                        fragment.reviewAdapter?.submitList(reviews)
                    } catch (e: Exception) {
                        fragment.binding.organizationReviewList.gone()
                        fragment.binding.organizationReviewTitle.gone()
                        fragment.binding.organizationReviewAll.gone()
                    }

                    // Qualified because the lambda parameter named state shadows the class field.
                    this@OrganizationLoadingLambda.state.agent.send(ProcessingSuccessUpdate(organization))
                } catch (e: CancellationException) {
                    /* Do nothing… */
                } catch (e: Throwable) {
                    // Cancellation is caught by the earlier, more specific clause, so only other
                    // errors from either API call or the success send end up here.
                    fragment.logger.warning(LoadFailedMessage)
                    fragment.messageDisplay.showMessage(R.string.error_load_failed.rString)
                    fragment.binding.organizationReviewList.gone()
                    fragment.binding.organizationReviewTitle.gone()
                    fragment.binding.organizationReviewAll.gone()
                    this@OrganizationLoadingLambda.state.agent.send(ProcessingFailUpdate(e))
                }
            }
    }

}
