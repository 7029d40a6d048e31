/*
 * Switches the requests screen to its list layout by hiding the empty view and skeleton and
 * stopping the shimmer, then refreshes the parent's tab counters.
 */
package ru.melrero.main.requests

import androidx.paging.CombinedLoadStates
import common.library.android.widget.gone
import common.library.android.widget.isGoneVisible
import common.library.android.widget.visible
import ru.melrero.core.setShimmerAnimated

internal class ShowRequestsState(
    private val fragment: RequestsViewerFragment,
) {
    suspend operator fun invoke(states: CombinedLoadStates) {

        //  empty
        fragment.binding.requestsEmpty.gone()

        //  list
        fragment.binding.requests.visible()

        //  skeleton
        fragment.binding.skeleton.requestsSkeletonShimmer.isGoneVisible = false
        // The tab count update that follows is skipped when the parent fragment is missing or is
        // not a RequestsFragment.
        fragment.binding.skeleton.requestsSkeletonShimmer.setShimmerAnimated(false)

        //  update tabs count
        (fragment.parentFragment as? RequestsFragment)?.updateTabsCount()
    }
}
