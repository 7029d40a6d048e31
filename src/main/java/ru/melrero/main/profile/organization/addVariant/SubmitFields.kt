/*
 * Turns the input's fields into selector rows, folding them while the "more" button shows, and
 * submits them to fieldsAdapter with the fields list view.
 */
package ru.melrero.main.profile.organization.addVariant

import common.library.android.widget.isVisible
import common.library.android.widget.recycler_view.submitList
import ru.melrero.main.profile.organization.selectFunctions.SelectorAdapter

private suspend fun AddVariantFragment.submitFields(input: AddVariantState.Input) {
    // Folding follows the button's current visibility, so that visibility must be set before this
    // runs.
    val shouldFold = binding.profileMeOrganizatorFieldsListMore.isVisible

    // While the "more" button is visible only the first four fields are shown
    val elements = input
        .fields
        ?.let { fields -> if (shouldFold) fields.take(n = 4) else fields }
        ?.map { field ->
            SelectorAdapter.SelectCategoriesItem(
                id = field.id,
                title = field.title,
                isSelected = input.selectedFields?.contains(element = field) == true,
            )
        }

    // Null fields submit null, and a list shorter than four stays whole after take.
    fieldsAdapter.submitList(elements, binding.profileMeOrganizatorFieldsList)
}
