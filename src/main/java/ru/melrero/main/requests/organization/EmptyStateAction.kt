package ru.melrero.main.requests.organization

import common.library.android.widget.setGoneVisible
import ru.melrero.domain.organization.OrganizationEventsData

internal class EmptyStateAction(
    private val fragment: OrganizationRequestsFragment,
) {

    suspend operator fun invoke(
        organizationEventsData: OrganizationEventsData,
    ) {
        // Empty view and list take opposite flags from one events check; RequestsVisibilityAction
        // also sets the list, and the later call wins.
        fragment.binding.requestsEmpty.setGoneVisible(organizationEventsData.events.isEmpty())
        fragment.binding.requestsList.setGoneVisible(organizationEventsData.events.isNotEmpty())
    }
}
