/*
 * Sets the create-post view's isGoneVisible to whether the pager position is the onboarding
 * adapter's last index.
 */
package ru.melrero.main.posts

import common.library.android.widget.isGoneVisible
internal fun PostsFragment.updateCreatePostVisibility(position: Int) {
    binding.onboarding.createPost.isGoneVisible = position == _onboardingAdapter.itemCount - 1
}
