/*
 * On every filter emission, the activity's options menu is invalidated so it gets rebuilt. The
 * submit button is shown only while a filter exists, meaning the value is non-null.
 */
package ru.melrero.main.search.organizers.filter

import common.library.android.widget.isGoneVisible
import kotlinx.coroutines.flow.FlowCollector

internal class OrganizersSearchFilterStateCollector(
    private val fragment: OrganizersSearchFilterFragment
) : FlowCollector<OrganizersSearchFilter?> {

    override suspend fun emit(value: OrganizersSearchFilter?) {
        fragment.requireActivity().invalidateOptionsMenu()
        fragment.binding.filterSubmit.isGoneVisible = value != null
    }
}
