/*
 * Draws the address section of the edit-organization screen from an Input state. It picks which of
 * the three views to show by whether an address is set, and builds the address text from the title
 * and, when present, the flat.
 */
package ru.melrero.main.profile_edit.editOrganization

import common.library.android.widget.gone
import common.library.android.widget.visible
import ru.melrero.R

internal class EditOrganizationAddressCollector(
    private val fragment: EditOrganizationFragment
) : suspend (EditOrganizationState.Input) -> Unit {
    override suspend fun invoke(input: EditOrganizationState.Input) {
        // With no address, only the set-address prompt stays visible.
        if (input.organizationAddress == null) {
            fragment.binding.setAddress.visible()
            fragment.binding.address.gone()
            fragment.binding.changeAddress.gone()
        } else {
            // A null or blank flat shows the title alone; otherwise both go through a format
            // string.
            fragment.binding.address.text = if (input.organizationAddress.flat.isNullOrBlank()) {
                input.organizationAddress.title
            } else {
                fragment.getString(
                    R.string.field_address_with_office,
                    input.organizationAddress.title,
                    input.organizationAddress.flat
                )
            }
            // Showing and hiding are both done in each branch, so views from an earlier state
            // never stay out of step.
            fragment.binding.address.visible()
            fragment.binding.changeAddress.visible()
            fragment.binding.setAddress.gone()
        }
    }
}
