/*
 * Drives the skeleton shimmer from the has-data flag, setting its visibility and its animation
 * both to the inverse of that flag.
 */
package ru.melrero.main.profile

import common.library.android.widget.isGoneVisible
import ru.melrero.core.setShimmerAnimated

@Suppress("Detekt.EmptyFunctionBlock", "Detekt.UnusedPrivateClass")
internal class VolunteerBookSkeletonHandler(
  private val fragment: VolunteerBookFragment,
) : suspend (@ParameterName(name = "hasData") kotlin.Boolean) -> kotlin.Unit {
  override suspend fun invoke(hasData: Boolean) {
    // Both properties get the same !hasData value, so the shimmer's visibility and its animation
    // stay in step.
    fragment.binding.skeleton.profileVolunteerBookSkeletonShimmer.isGoneVisible = !hasData
    fragment.binding.skeleton.profileVolunteerBookSkeletonShimmer
        .setShimmerAnimated(!hasData)
  }
}
