/*
 * Replaces the loading skeleton with either the posts list or the empty placeholder.
 */
package ru.melrero.main.posts.myPosts

import androidx.paging.CombinedLoadStates
import common.library.android.widget.gone
import common.library.android.widget.visible
import ru.melrero.core.setShimmerAnimated

internal fun MyPostsFragment.updateSkeletonAndEmptyState(states: CombinedLoadStates) {
    binding.skeleton.shimmer.setShimmerAnimated(false)
    binding.skeleton.shimmer.gone()

    // Zero adapter items shows the empty placeholder; any count above zero shows the list.
    if (postsAdapter.itemCount == 0) {
        binding.posts.gone()
        binding.emptyPosts.visible()
    } else {
        binding.posts.visible()
        binding.emptyPosts.gone()
    }
}
