/*
 * Answers OrganizationApi calls with fixed, locally built data on top of DebugApi, configured with
 * a default DebugApiConfig and the given logger. None of the methods read their arguments. The
 * list calls return five items from the shared mock-data helpers, with paging metadata of 100
 * total items over 5 pages. The dashboard calls return zeroed or empty values, and the remaining
 * calls either do nothing or throw. No state is kept between calls, so every call returns the same
 * result.
 */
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

/**
 * The default DebugApiConfig and the logger are only passed up to DebugApi; nothing in this class
 * reads them.
 */
class OrganizationMockApi(logger: Logger) : DebugApi(DebugApiConfig(), logger),OrganizationApi {
    /**
     * The return type is Nothing, so every call ends by throwing a plain Throwable with no
     * message.
     */
    override suspend fun searchDirector(name: String, limit: Int): Nothing {
      throw Throwable()
    }

    /**
     * Neither organizerId nor limit is used: the result is always events 1 to 5 from
     * OverviewMockData.
     */
    override suspend fun getOrganizationEvents(
        organizerId: OrganizerId,
        limit: Int
    ): ResponseMetaData<List<Event>> {
        // With 5 events, the meta reports 20 * 5 = 100 total items and lastPage 5, while the
        // returned list itself holds only 5 events.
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
     * Returns the same five events and meta as getOrganizationEvents; page and limit have no
     * effect, so every page gives identical data.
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
     * The dashboard has all-zero statistics, empty URIs, no sections and organization id -1, and
     * it can't be edited.
     */
    override suspend fun getOrganizationDashboard(
        organizerId: OrganizerId,
        organizerIdQuery: OrganizerId,
        authorization: Boolean
    ): OrganizationDashboard =
        OrganizationDashboard.restore(
            data = OrganizationDashboardData(
                organizer = OrganizationDashboardData.Organizer(
                    iconUrl = Uri.EMPTY,
                    imageUrl = Uri.EMPTY,
                    name = "",
                    statistic = OrganizationDashboardData.Statistic(
                        projectsCount = 0,
                        volunteersCount = 0,
                        organizerRatingCount = 0,
                        assistantsCount = 0,
                        vacanciesCount = 0,
                        acceptedVacancyRequestsCount = 0,
                        volunteersWithHoursCount = 0,
                        eventsCount = 0,
                        organizerRating = 0f
                    ),
                    remoteId = OrganizationId.restore(-1L),
                    verified = false,
                    url = Uri.EMPTY
                ),
                sections = persistentListOf(),
                canEdit = false,
                referralLink = Uri.EMPTY
            )
        )

    /**
     * Gives the same shape the events adapter produces, with 0 available invites and an empty
     * event list.
     */
    override suspend fun getOrganizationDashboardRequests(organizerId: OrganizerId,organizerIdQuery: OrganizerId): OrganizationEventsData {
        return OrganizationEventsData(
            availableInvitesCount = 0,
            events = persistentListOf()
        )
    }

    /**
     * Five vacancies from OrganizationMockData.getVacancy(1..5) are converted to a PersistentList
     * to fit the declared return type, and the meta states 100 items over 5 pages.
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
     * Always returns a list of exactly one review whose fields, including its id, are all null, so
     * consumers get an item that carries no data.
     */
    override suspend fun getOrganizerReviews(organizerId: Long?, page: Int, limit: Int?): PersistentList<OrganizerCommentItem> {
        return persistentListOf(
            OrganizerCommentItem(
            OrganizerCommentData(
                id = null,
                volunteer = null,
                title = null,
                organizerCanReply = null,
                organizerRating = null,
                organizerComment = null,
                organizerRatingDate = null,
                event = null,

            )
            )
        )
    }

    /**
     * Updating, loading organization types, the creation attempt, loading an organization and
     * creating a draft all throw a bare Throwable here, just like searchDirector.
     */
    override suspend fun updateOrganization(
        organizationId: OrganizationId,
        updateOrganizationBody: OrganizationApi.UpdateOrganizationBody
    ): Nothing = throw Throwable()

    /**
     * Completes without doing anything, as does activatePhysicOrganization; neither returns a
     * value.
     */
    override suspend fun submitForModeration(organizationId: OrganizationId) {}

    override suspend fun getOrganizationTypes(): Nothing = throw Throwable()

    override suspend fun createOrganizationAttempt(): Nothing = throw Throwable()

    override suspend fun getOrganization(organizationId: OrganizationId): Nothing =
        throw Throwable()

    override suspend fun activatePhysicOrganization(organizationId: Long) {}

    override suspend fun createOrganizationDraft(createOrganizationDraftBody: OrganizationApi.CreateOrganizationDraftBody): Nothing =
        throw Throwable()
}
