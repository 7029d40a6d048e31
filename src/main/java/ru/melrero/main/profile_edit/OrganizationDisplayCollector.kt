/*
 * Shows the selected organization's name in the field and switches the end icon between a
 * drop-down arrow and a clear button. A click on the clear icon passes null to the view model's
 * inputOrganization.
 */
package ru.melrero.main.profile_edit

import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import kotlinx.coroutines.flow.FlowCollector
import ru.melrero.R
import ru.melrero.domain.profile.Organization

internal class OrganizationDisplayCollector(
    private val fragment: ProfileEditFragment
) : FlowCollector<Option<Organization>?> {
    override suspend fun emit(value: Option<Organization>?) {
        // A null emission leaves the icon and its listener unchanged and only blanks the text.
        if (value != null) {
            when (value) {
                is None -> {
                    fragment.binding.profileEditInfoOrganizationContainer
                        .setEndIconDrawable(R.drawable.ic_arrow_drop_down)
                    // With nothing selected, the arrow icon gets no click handler.
                    fragment.binding.profileEditInfoOrganizationContainer.setEndIconOnClickListener(null)
                }
                is Some -> {
                    fragment.binding.profileEditInfoOrganizationContainer
                        .setEndIconDrawable(R.drawable.ic_close)
                    fragment.binding.profileEditInfoOrganizationContainer.setEndIconOnClickListener {
                        fragment.viewModel.inputOrganization(null)
                    }
                }
            }
        }
        // orNull turns None into null, so both None and null leave the field empty.
        fragment.binding.profileEditInfoOrganization.setText(value?.orNull()?.name)
    }
}
