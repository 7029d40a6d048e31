/*
 * Collects the raw organization picker value, not display text, through
 * OrganizationDisplayCollector.
 */
package ru.melrero.main.profile_edit

internal suspend fun bindOrganizationDisplay(fragment: ProfileEditFragment) {
    fragment.viewModel.organizationPickerControl.value.collect(
        OrganizationDisplayCollector(fragment)
    )
}
