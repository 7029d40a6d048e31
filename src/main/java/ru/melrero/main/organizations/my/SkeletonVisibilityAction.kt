/*
 * Hides the skeleton placeholder each time a load-state value arrives.
 */
package ru.melrero.main.organizations.my

import androidx.paging.CombinedLoadStates
import common.library.android.widget.isGoneVisible
import ru.melrero.core.setShimmerAnimated

private class SkeletonVisibilityAction(
    private val fragment: MyOrganizationsFragment
) : suspend (CombinedLoadStates) -> Unit{
    /**
     * The states argument is ignored; any emission hides the skeleton.
     */
    override suspend fun invoke(states: CombinedLoadStates) {
        fragment.binding.skeleton.organizersSkeletonShimmer.isGoneVisible = false
        // Stops the shimmer animation as well as hiding the view.
        fragment.binding.skeleton.organizersSkeletonShimmer.setShimmerAnimated(false)
    }
}
