/*
 * Applies the extra-data expanded flag to the screen. The additional-data title shows an up arrow
 * when expanded and a down arrow when collapsed, and four views are shown or hidden together. It
 * takes the bare Boolean that ExtraDataExpandedMapFlow produces.
 */
package ru.melrero.main.profile_edit.editOrganization

import android.view.View
import androidx.core.content.ContextCompat
import common.library.android.widget.isGoneVisible
import ru.melrero.R

internal class ExtraDataExpandedObserver(
    private val fragment: EditOrganizationFragment
) {

    suspend operator fun invoke(isExpanded: Boolean) {
        fragment.binding.run {
            additionalDataTitle.setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                ContextCompat.getDrawable(
                    fragment.requireContext(),
                    if (isExpanded) R.drawable.ic_arrow_up else R.drawable.ic_arrow_down
                ),
                null
            )
        }

        // Every view here shares one flag, so the section is never left partly shown. A new
        // extra-data view belongs in this array.
        arrayOf<View>(
            fragment.binding.additionalDataDescription,
            fragment.binding.descriptionContainer,
            fragment.binding.resultsTitle,
            fragment.binding.resultsContainer
        ).asSequence().forEach {
            it.isGoneVisible = isExpanded
        }
    }
}
