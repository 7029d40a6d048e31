/*
 * Toggles the empty placeholder and the requests list based on whether the organization's events
 * list is empty.
 */
package ru.melrero.main.requests.organization

import common.library.android.widget.isGoneVisible
import ru.melrero.domain.organization.OrganizationEventsData

internal class EmptyStateAction(
    private val fragment: OrganizationRequestsFragment,
) {

    suspend operator fun invoke(
        organizationEventsData: OrganizationEventsData,
    ) {
        // The two flags are always complements, so exactly one of the two views gets true.
        fragment.binding.requestsEmpty.isGoneVisible = organizationEventsData.events.isEmpty()
        fragment.binding.requestsList.isGoneVisible = organizationEventsData.events.isNotEmpty()
    }
}
