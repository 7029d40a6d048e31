package ru.melrero.main.organizations.targeted_help

import common.library.android.widget.setGoneVisible

import ru.melrero.core.setShimmerAnimated

internal fun TargetedHelpOrganizationsFragment.showLoadStates() {
    binding.organizationsList.setGoneVisible(true)
    // The skeleton is hidden and its shimmer animation is stopped as well.
    binding.skeleton.organizationsSkeletonShimmer.setGoneVisible(false)
    binding.skeleton.organizationsSkeletonShimmer.setShimmerAnimated(false)
}
