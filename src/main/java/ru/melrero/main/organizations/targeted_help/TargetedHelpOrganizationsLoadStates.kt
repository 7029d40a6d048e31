/*
 * Switches the organizations screen from the skeleton placeholder to the real list.
 */
package ru.melrero.main.organizations.targeted_help

import common.library.android.widget.isGoneVisible
import ru.melrero.core.setShimmerAnimated

internal fun TargetedHelpOrganizationsFragment.showLoadStates() {
    binding.organizationsList.isGoneVisible = true
    binding.skeleton.organizationsSkeletonShimmer.isGoneVisible = false
    // Stops the shimmer animation as well as hiding it.
    binding.skeleton.organizationsSkeletonShimmer.setShimmerAnimated(false)
}
