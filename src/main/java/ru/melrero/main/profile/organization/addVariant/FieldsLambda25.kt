/*
 * Turns a list of vacancy fields into selector rows and submits them to the fragment's fields
 * adapter for the fields list view. It shows either a four-item preview or the full list,
 * depending on the "more" link.
 */
package ru.melrero.main.profile.organization.addVariant

import common.library.android.widget.isVisible
import common.library.android.widget.recycler_view.submitList
import ru.melrero.domain.vacancy.VacancyFields
import ru.melrero.main.profile.organization.selectFunctions.SelectorAdapter

internal class FieldsLambda25(private val fragment: AddVariantFragment) {

    /**
     * Every row keeps the field's id and title and starts unselected. With fewer than four fields,
     * take(4) returns all of them.
     */
    suspend fun submit(list: List<VacancyFields>) {
        // While the "more" link is shown, only the first four fields are listed
        if (fragment.binding.profileMeOrganizatorFieldsListMore.isVisible) {
            fragment.fieldsAdapter.submitList(
                list.take(4).map { fields ->
                    SelectorAdapter.SelectCategoriesItem(
                        fields.id,
                        fields.title,
                        false
                    )
                },
                fragment.binding.profileMeOrganizatorFieldsList
            )
        } else {
            // When the link is hidden, every field is submitted, so ten fields give ten rows.
            fragment.fieldsAdapter.submitList(
                list.map { fields ->
                    SelectorAdapter.SelectCategoriesItem(
                        fields.id,
                        fields.title,
                        false
                    )
                },
                fragment.binding.profileMeOrganizatorFieldsList
            )
        }
    }
}
