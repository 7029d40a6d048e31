package ru.melrero.api.organization

import android.net.Uri
import common.library.android.debug.DebugApi
import common.library.android.debug.DebugApiConfig
import common.library.core.logging.Logger
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toPersistentList
import ru.melrero.api.OrganizationDashboard
import ru.melrero.api.OrganizationDashboardData
import ru.melrero.api.comments.OrganizerCommentData
import ru.melrero.api.comments.OrganizerCommentItem
import ru.melrero.api.global.ResponseMetaData
import ru.melrero.api.overview.OverviewMockData
import ru.melrero.domain.OrganizationId
import ru.melrero.domain.common.organizer.OrganizerId
import ru.melrero.domain.common.vacancy.Vacancy
import ru.melrero.domain.events.Event
import ru.melrero.domain.organization.OrganizationEventsData

class OrganizationMockApi(logger: Logger) : DebugApi(DebugApiConfig(), logger),OrganizationApi {
    override suspend fun searchDirector(name: String, limit: Int): Nothing {
      throw Throwable()
    }

    /**
     * Always returns the five events OverviewMockData builds for indices 1..5. The meta claims
     * total = 20 * 5 = 100 at offset 5, so paging code sees more items than are returned.
     */
    override suspend fun getOrganizationEvents(
        organizerId: OrganizerId,
        limit: Int
    ): ResponseMetaData<List<Event>> {
        val eventsCount = 5

        return ResponseMetaData(
            data = (1..eventsCount).map { index ->
                OverviewMockData.getEvent(index)
            },
            meta = ResponseMetaData.Meta(
                totalItems = (20 * eventsCount).toLong(),
                lastPage = 5
            )
        )
    }

    /**
     * page and limit are ignored. Every page returns the same five events with total 100 and
     * offset 5.
     */
    override suspend fun getActualEvents(
        organizerId: OrganizerId,
        page: Int,
        limit: Int?
    ): ResponseMetaData<List<Event>> {
        val eventsCount = 5

        return ResponseMetaData(
            data = (1..eventsCount).map { index ->
                OverviewMockData.getEvent(index)
            },
            meta = ResponseMetaData.Meta(
                totalItems = (20 * eventsCount).toLong(),
                lastPage = 5
            )
        )
    }

    /**
     * The dashboard has all-zero statistics, empty URIs and organization id -1. It is still marked
     * available, so callers take the normal path, not the unavailable one.
     */
    override suspend fun getOrganizationDashboard(
        organizerId: OrganizerId,
        organizerIdQuery: OrganizerId,
        authorization: Boolean
    ): OrganizationDashboard =
        OrganizationDashboard.restore(
            data = OrganizationDashboardData(
                organizer = OrganizationDashboardData.Organizer(
                    logoUrl = Uri.EMPTY,
                    bgImageUrl = Uri.EMPTY,
                    about = "",
                    statistic = OrganizationDashboardData.Statistic(
                        eventsClosed = 0,
                        eventsOngoing = 0,
                        eventsUpcoming = 0,
                        participantChats = 0,
                        participantTotalChats = 0,
                        participantTotalSubscribers = 0,
                        reviewsCount = 0,
                        reviewsCountForPeriod = 0,
                        reviewsGradeForPeriod = 0f
                    ),
                    id = OrganizationId.restore(-1L),
                    isInfoUpdateRequested = false,
                    websiteUrl = Uri.EMPTY
                ),
                reviews = persistentListOf(),
                available = true,
                organizerReviewUrl = Uri.EMPTY
            )
        )

    /**
     * No events and zero available invites. Consumers get the empty-state case.
     */
    override suspend fun getOrganizationDashboardRequests(organizerId: OrganizerId,organizerIdQuery: OrganizerId): OrganizationEventsData {
        return OrganizationEventsData(
            availableInvitesCount = 0,
            events = persistentListOf()
        )
    }

    /**
     * Five vacancies from OrganizationMockData for indices 1..5. Total is 100 at offset 5, so more
     * pages appear to exist.
     */
    override suspend fun getOrganizationVacancies(organizerId: OrganizerId): ResponseMetaData<PersistentList<Vacancy>> =
        ResponseMetaData(
            data = (1..5).map {
                OrganizationMockData.getVacancy(it)
            }.toPersistentList(),
            meta = ResponseMetaData.Meta(
                totalItems = 100L,
                lastPage = 5
            )
        )

    /**
     * A single comment item whose fields are all null, whatever organizerId, page or limit are
     * passed.
     */
    override suspend fun getOrganizerReviews(organizerId: Long?, page: Int, limit: Int?): PersistentList<OrganizerCommentItem> {
        return persistentListOf(
            OrganizerCommentItem(
            OrganizerCommentData(
                averageGrade =null,
                data = null,
                grade = null,
                id = null,
                organizer = null,
                user = null,
                virtualId = null,
                text = null,

            )
            )
        )
    }

    override suspend fun updateOrganization(
        organizationId: OrganizationId,
        updateOrganizationBody: OrganizationApi.UpdateOrganizationBody
    ): Nothing = throw Throwable()

    /**
     * Completes without effect, so moderation submission always appears to succeed.
     */
    override suspend fun submitForModeration(organizationId: OrganizationId) {}

    override suspend fun getOrganizationTypes(): Nothing = throw Throwable()

    override suspend fun createOrganizationAttempt(): Nothing = throw Throwable()

    override suspend fun getOrganization(organizationId: OrganizationId): Nothing =
        throw Throwable()

    /**
     * Completes without effect, like submitForModeration.
     */
    override suspend fun activatePhysicOrganization(organizationId: Long) {}

    override suspend fun createOrganizationDraft(createOrganizationDraftBody: OrganizationApi.CreateOrganizationDraftBody): Nothing =
        throw Throwable()
}
