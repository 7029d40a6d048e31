/*
 * Fills the fragment's type dropdown with the titles of the given organization types, in list
 * order.
 */
package ru.melrero.main.profile.becomeOrganizator

import android.widget.ArrayAdapter
import ru.melrero.domain.OrganizationType

internal class PossibleTypesAdapterLambda(
    private val fragment: CreateOrganizationFragment,
) {

    /**
     * The fragment must be attached, because requireContext throws otherwise; each call installs a
     * new adapter.
     */
    suspend operator fun invoke(
        types: List<OrganizationType>,
    ) = fragment.requireContext().let { context ->
        fragment.binding.type.setAdapter(
            ArrayAdapter(
                context,
                android.R.layout.simple_spinner_dropdown_item,
                types.map(OrganizationType::title),
            )
        )
    }

}
