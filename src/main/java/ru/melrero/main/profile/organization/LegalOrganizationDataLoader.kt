/*
 * Builds legal-organization profile data by fetching reviews and actual events concurrently in the
 * caller's scope. It then combines both lists with the organization and dashboard passed in. Each
 * fetch catches its own exception, logs a warning and falls back to an empty list, so a failing
 * request leaves that section empty instead of failing the load.
 */
package ru.melrero.main.profile.organization

import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import ru.melrero.api.OrganizationDashboard
import ru.melrero.api.comments.OrganizerCommentItem
import ru.melrero.domain.events.Event
import ru.melrero.domain.organization.Organization
import ru.melrero.main.profile.ProfileMeOrganizationData

internal suspend fun CoroutineScope.loadLegalOrganizationData(
    fragment: ProfilePersonalOrganizationFragment,
    organization: Organization,
    dashboard: OrganizationDashboard,
): ProfileMeOrganizationData.LegalOrganizationData {
    // Started with async before anything is awaited, so this request runs alongside the events
    // request.
    val reviewsDeferred = async<PersistentList<OrganizerCommentItem>> {
        try {
            // First page, three reviews
            fragment.dobroApi.organization().getOrganizerReviews(
                organization.organizer.id.unwrap(),
                1,
                3,
            )
        } catch (e: Exception) {
            fragment.logger.warning(e) { "Failed to load reviews" }
            persistentListOf()
        }
    }

    // Requests only page 1 of actual events and keeps just the response's data list.
    val eventsDeferred = async<PersistentList<Event>> {
        try {
            fragment.dobroApi.organization()
                .getActualEvents(organization.organizer.id, 1)
                .data
                .toPersistentList()
        } catch (e: Exception) {
            fragment.logger.warning(e) { "Failed to load events" }
            persistentListOf()
        }
    }

    // Both requests are already running, so the total wait is roughly the slower request rather
    // than the sum of both.
    val reviews = reviewsDeferred.await()
    val events = eventsDeferred.await()

    return ProfileMeOrganizationData.LegalOrganizationData(
        organization,
        dashboard,
        events,
        reviews,
    )
}
