/*
 * Models the organization part of the user's own profile as a sealed set of variants, so a when
 * over it can be exhaustive. A draft holds the organization and its events, while a legal
 * organization adds a dashboard and organizer reviews.
 */
package ru.melrero.main.profile

import kotlinx.collections.immutable.PersistentList
import ru.melrero.api.OrganizationDashboard
import ru.melrero.api.comments.OrganizerCommentItem
import ru.melrero.domain.events.Event
import ru.melrero.domain.organization.Organization

/**
 * Each subclass overrides data with its own constructor property and passes the same value up, so
 * reading data through the base type gives that value.
 */
sealed class ProfileMeOrganizationData(open val data: Organization) {

	data class DraftOrganizationData(
		override val data: Organization,

		val events: PersistentList<Event>,

		) : ProfileMeOrganizationData(data)

	data class LegalOrganizationData(
		override val data: Organization,

		val dashboard: OrganizationDashboard,

		val events: PersistentList<Event>,

		val reviews: PersistentList<OrganizerCommentItem>,

		) : ProfileMeOrganizationData(data)
}
