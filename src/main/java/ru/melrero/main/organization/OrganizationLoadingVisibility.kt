/*
 * Switches the organization screen between its real content and a shimmer skeleton from one loaded
 * flag. The companion invoke ties the behaviour to one OrganizationFragment, whose binding is read
 * on every call.
 */
package ru.melrero.main.organization

import common.library.android.widget.isGoneVisible
import ru.melrero.core.setShimmerAnimated

fun interface OrganizationLoadingVisibility {

    operator fun invoke(isLoaded: Boolean)

    companion object {

        private class Impl(private val fragment: OrganizationFragment) : OrganizationLoadingVisibility {

            // Shows the content once loaded, otherwise the animated skeleton.
            override fun invoke(isLoaded: Boolean) {
                fragment.binding.organizationContent.isGoneVisible = isLoaded
                fragment.binding.shimmer.organizationSkeletonShimmer.isGoneVisible = !isLoaded
                // The animation runs only while the skeleton is shown, so passing true for
                // isLoaded also stops it.
                fragment.binding.shimmer.organizationSkeletonShimmer.setShimmerAnimated(!isLoaded)
            }
        }

        operator fun invoke(fragment: OrganizationFragment): OrganizationLoadingVisibility {
            return Impl(fragment)
        }
    }
}
