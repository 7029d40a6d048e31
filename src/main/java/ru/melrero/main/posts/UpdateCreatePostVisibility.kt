package ru.melrero.main.posts

import common.library.android.widget.setGoneVisible

/**
 * Shows the create-post button only on the last onboarding page; with three pages, only at
 * position 2.
 */
internal fun PostsFragment.updateCreatePostVisibility(position: Int) {
    binding.onboarding.createPost.setGoneVisible(position == _onboardingAdapter.itemCount - 1)
}
