package ru.melrero.main.requests.organization

import ru.melrero.main.crm.adapter.CrmEventAdapterData

/**
 * Suspending no-op that returns at once for every adapter event.
 */
internal suspend fun OrganizationRequestsFragment.collectCrmEventData(
    data: CrmEventAdapterData
) {
    // Adapter events are ignored on this screen
}
