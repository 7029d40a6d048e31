/*
 * Sets the requests list and the skeleton shimmer from one loading flag, always to opposite
 * values.
 */
package ru.melrero.main.requests.organization

import common.library.android.widget.isGoneVisible
import ru.melrero.core.setShimmerAnimated

internal class RequestsVisibilityAction(
    private val fragment: OrganizationRequestsFragment,
) {

    suspend operator fun invoke(isLoading: Boolean) {
        fragment.binding.requestsList.isGoneVisible = isLoading
        fragment.binding.skeleton.requestsSkeletonShimmer.isGoneVisible = !isLoading
        // Animation is switched with the same value as the skeleton's flag, so both follow
        // !isLoading.
        fragment.binding.skeleton.requestsSkeletonShimmer.setShimmerAnimated(!isLoading)
    }
}
