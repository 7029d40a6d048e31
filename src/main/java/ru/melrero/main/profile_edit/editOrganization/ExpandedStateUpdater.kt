/*
 * Applies the organization section's expanded or collapsed state to the fragment's views: the
 * arrow on the section title and the ten field containers. update calls requireContext, so the
 * fragment must be attached.
 */
package ru.melrero.main.profile_edit.editOrganization

import androidx.core.content.ContextCompat
import common.library.android.widget.isGoneVisible
import ru.melrero.R

internal class ExpandedStateUpdater(private val fragment: EditOrganizationFragment) {

    fun update(expanded: Boolean) {
        // Only the right-hand drawable is set; the left, top and bottom slots are cleared to null.
        fragment.binding.organizationInfoTitle.setCompoundDrawablesWithIntrinsicBounds(
            null,
            null,
            fragment.requireContext().let {
                ContextCompat.getDrawable(
                    it,
                    if (expanded) R.drawable.ic_arrow_up else R.drawable.ic_arrow_down
                )
            },
            null
        )
        listOf(
            fragment.binding.organizationNameContainer,
            fragment.binding.organizationFullNameContainer,
            fragment.binding.typeContainer,
            fragment.binding.ogrnContainer,
            fragment.binding.addressContainer,
            fragment.binding.workingHoursStartContainer,
            fragment.binding.workingHoursEndContainer,
            fragment.binding.phoneContainer,
            fragment.binding.emailContainer,
            fragment.binding.websiteContainer
        ).forEach {
            // Every container takes the same flag, so all ten always share one visibility state.
            it.isGoneVisible = expanded
        }
    }
}
