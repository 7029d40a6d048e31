/*
 * Switches the requests screen to its empty layout by showing the empty view and hiding the list
 * and skeleton, with the shimmer animation turned off.
 */
package ru.melrero.main.requests

import androidx.paging.CombinedLoadStates
import common.library.android.widget.gone
import common.library.android.widget.isGoneVisible
import common.library.android.widget.visible
import ru.melrero.core.setShimmerAnimated

internal class ShowEmptyState(
    private val fragment: RequestsViewerFragment,
) {
    suspend operator fun invoke(states: CombinedLoadStates) {

        //  empty
        fragment.binding.requestsEmpty.visible()

        //  list
        fragment.binding.requests.gone()

        //  skeleton
        fragment.binding.skeleton.requestsSkeletonShimmer.isGoneVisible = false
        // The shimmer animation is stopped as well as hidden.
        fragment.binding.skeleton.requestsSkeletonShimmer.setShimmerAnimated(false)
    }
}
