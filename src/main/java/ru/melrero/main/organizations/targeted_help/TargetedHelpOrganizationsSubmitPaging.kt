/*
 * Feeds a page of organizations into the adapter, with the submission tied to the fragment's
 * lifecycle.
 */
package ru.melrero.main.organizations.targeted_help

import androidx.paging.PagingData

import ru.melrero.domain.targeted_help.Organization

internal fun TargetedHelpOrganizationsFragment.submitOrganizations(data: PagingData<Organization>) {
    adapter.submitData(lifecycle, data)
}
