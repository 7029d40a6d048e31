/*
 * Keeps the categories section in step with an input state: the category list, the title arrow,
 * the select-all control and the description follow the expanded flag.
 */
package ru.melrero.main.profile_edit.editOrganization

import androidx.core.content.ContextCompat
import common.library.android.widget.gone
import common.library.android.widget.isGoneVisible
import ru.melrero.R

internal class ObserveIsCategoriesExpandedAction(
    private val fragment: EditOrganizationFragment
) {

    suspend operator fun invoke(input: EditOrganizationState.Input) {
        // When all categories are selected, the list gets gone() whatever the expanded flag is,
        // while the arrow, select-all control and description still follow that flag.
        if (input.isSelectAllCategories) fragment.binding.categories.gone()
        else fragment.binding.categories.isGoneVisible = input.isCategoriesExpanded
        fragment.binding.categoriesTitle.setCompoundDrawablesWithIntrinsicBounds(
            null, null,
            ContextCompat.getDrawable(
                fragment.requireContext(),
                if (input.isCategoriesExpanded) R.drawable.ic_arrow_up else R.drawable.ic_arrow_down
            ),
            null
        )

        sequenceOf(fragment.binding.categoriesAll, fragment.binding.categoriesDescription).forEach {
            it.isGoneVisible = input.isCategoriesExpanded
        }
    }
}
