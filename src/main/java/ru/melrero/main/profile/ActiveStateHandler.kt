/*
 * Takes the screen out of its loading skeleton once the active flag is known. The shimmer is
 * hidden and its animation stopped. Then a true flag shows the content and hides the empty view,
 * and a false flag does the reverse.
 */
package ru.melrero.main.profile

import common.library.android.widget.gone
import common.library.android.widget.isGoneVisible
import common.library.android.widget.visible
import ru.melrero.core.setShimmerAnimated

/** Hides the skeleton and shows either the content or the empty view, depending on the active flag. */
internal class ActiveStateHandler(
    private val fragment: VolunteerBookFragment,
) : suspend (Boolean?) -> Unit {

    override suspend fun invoke(active: Boolean?) {
        when (active) {
            true -> {
                val shimmerLayout = fragment.binding.skeleton.profileVolunteerBookSkeletonShimmer
                shimmerLayout.isGoneVisible = false
                shimmerLayout.setShimmerAnimated(false)
                fragment.binding.profileVolunteerBookEmpty.gone()
                fragment.binding.profileVolunteerBookContent.visible()
            }
            false -> {
                val shimmerLayout = fragment.binding.skeleton.profileVolunteerBookSkeletonShimmer
                shimmerLayout.isGoneVisible = false
                shimmerLayout.setShimmerAnimated(false)
                fragment.binding.profileVolunteerBookEmpty.visible()
                fragment.binding.profileVolunteerBookContent.gone()
            }
            // A null flag changes no view, so whatever is showing stays until a true or false
            // arrives.
            null -> Unit
        }
    }
}
