/*
 * Answers OverviewApi calls with canned in-memory data instead of network requests. Most read
 * calls map a fixed index range, such as 1..5 or 1..30, through OverviewMockData,
 * OrganizationMockData or GlobalMockData. Apart from getEvent, none of the request arguments
 * changes what comes back. Write calls return Unit and store nothing, so a later read never shows
 * an earlier write. Calls without canned data throw a bare Throwable, which a catch of Exception
 * does not intercept. The class keeps no state of its own; the logger is passed only to the
 * DebugApi base.
 */
package ru.melrero.api.overview

import common.library.android.debug.DebugApi
import common.library.android.debug.DebugApiConfig
import common.library.core.email.Email
import common.library.core.location.GeoPoint
import common.library.core.logging.Logger
import java.time.LocalDate
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.PersistentSet
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toPersistentList
import kotlinx.collections.immutable.toPersistentSet
import okhttp3.MultipartBody
import retrofit2.Response
import ru.melrero.api.GrantType
import ru.melrero.api.common.dto.LocationResponse
import ru.melrero.api.events.dto.EventListResponse
import ru.melrero.api.events.dto.EventListResponseOld
import ru.melrero.api.global.AddressResponse
import ru.melrero.api.global.GlobalMockData
import ru.melrero.api.global.ResponseItems
import ru.melrero.api.global.ResponseItemsFeatures
import ru.melrero.api.global.ResponseMetaData
import ru.melrero.api.global.SuggestionsResponse
import ru.melrero.api.knowledge_base.dto.KnowledgeBaseArticleInfoResponse
import ru.melrero.api.knowledge_base.dto.KnowledgeBaseArticleResponse
import ru.melrero.api.knowledge_base.dto.KnowledgeBaseCategoryResponse
import ru.melrero.api.knowledge_base.dto.KnowledgeBaseSectionResponse
import ru.melrero.api.notifications.dto.NotificationSettingsResponse
import ru.melrero.api.organization.OrganizationMockData
import ru.melrero.domain.AccessToken
import ru.melrero.domain.Category
import ru.melrero.domain.CategoryId
import ru.melrero.domain.ExpirationTime
import ru.melrero.domain.FiasId
import ru.melrero.domain.File
import ru.melrero.domain.FileId
import ru.melrero.domain.FileUpload
import ru.melrero.domain.HelpType
import ru.melrero.domain.MapLocation
import ru.melrero.domain.OnlineStatus
import ru.melrero.domain.Organization
import ru.melrero.domain.OrganizationId
import ru.melrero.domain.OrganizerTypeId
import ru.melrero.domain.RefreshToken
import ru.melrero.domain.ReviewAboutVolunteer
import ru.melrero.domain.UserId
import ru.melrero.domain.Vacancy
import ru.melrero.domain.VacancyId
import ru.melrero.domain.VerificationStatus
import ru.melrero.domain.common.Location
import ru.melrero.domain.common.organizer.Organizer
import ru.melrero.domain.common.organizer.OrganizerId
import ru.melrero.domain.common.vacancy.VacancyRequest
import ru.melrero.domain.courses.Course
import ru.melrero.domain.events.Event
import ru.melrero.domain.events.EventDetails
import ru.melrero.domain.events.EventId
import ru.melrero.domain.events.EventMapLocation
import ru.melrero.domain.notifications.Notification
import ru.melrero.api.Country
import ru.melrero.api.overview.OverviewApi.AddressSuggestionBody
import ru.melrero.api.overview.OverviewApi.AuthorizationResponse
import ru.melrero.api.overview.OverviewApi.CreateUserRequestBody
import ru.melrero.api.overview.OverviewApi.OnboardingSource
import ru.melrero.api.overview.OverviewApi.RejectVacancyRequest
import ru.melrero.api.overview.OverviewApi.ResetPasswordBody
import ru.melrero.api.overview.OverviewApi.SaveCategoriesRequest
import ru.melrero.api.overview.OverviewApi.SaveNotificationsSettingsRequest
import ru.melrero.api.overview.OverviewApi.SavePushNotificationsTimeIntervalRequest
import ru.melrero.api.overview.OverviewApi.SetNewPasswordBody
import ru.melrero.api.overview.OverviewApi.SetOnboardingSourcesBody
import ru.melrero.api.overview.OverviewApi.SetVacancyReview
import ru.melrero.api.overview.OverviewApi.SetVacancyReviewMass
import ru.melrero.domain.CrmEvent
import ru.melrero.domain.CrmVacancyRequest
import ru.melrero.domain.Tag
import ru.melrero.domain.common.Banner
import ru.melrero.domain.events.MapEvent
import ru.melrero.domain.vacancy.VacancyRequirements

/**
 * Builds the DebugApi base from a default DebugApiConfig and the given logger. The class is not
 * abstract, so it must override every abstract member of OverviewApi: a member added to that
 * interface needs a matching override here, or the build fails.
 */
class OverviewMockApi(logger: Logger) :
    DebugApi(
        config = DebugApiConfig(),
        logger = logger
    ),
    OverviewApi {

    /**
     * Maps indices 1..20 to categories and collects them into a persistent set, which drops equal
     * elements. If OverviewMockData returned equal categories for two indices, the set would hold
     * fewer than 20.
     */
    override suspend fun getCategories(): PersistentSet<Category> {
        return (1..20).map { OverviewMockData.getCategory(it) }.toPersistentSet()
    }

    /**
     * Builds help types from indices 1..3 the same way, so the set holds at most three entries.
     */
    override suspend fun getHelpTypes(): PersistentSet<HelpType> {
        return (1..3).map { OverviewMockData.getHelpType(it) }.toPersistentSet()
    }

    /**
     * None of the search arguments is read. With no canned result, the call throws a bare
     * Throwable, so only a handler for Throwable will catch it.
     */
    override suspend fun searchEvents(
        page: Int?,
        search: String?,
        categories: Set<CategoryId>,
        requirementIds: Set<Long>?,
        tags: List<Long>,
        filters: Map<String, Int>,
        fromDate: LocalDate?,
        toDate: LocalDate?,
        fiasId: FiasId?,
        location: String?,
        onlineStatus: OnlineStatus,
        radius: Int?,
        ageRestriction: Int?
    ): ResponseMetaData<List<Event>> {
        throw Throwable()
    }

    /**
     * Like searchEvents, this ignores every filter and throws a bare Throwable instead of
     * returning map locations.
     */
    override suspend fun searchMapEvents(
        fromDate: LocalDate,
        toDate: LocalDate?,
        location: String,
        query: String?,
        radius: Int?,
        ageRestriction: Int?,
        tags: List<Long>,
        categories: Set<CategoryId>
    ): ResponseMetaData<PersistentList<EventMapLocation>> {
        throw Throwable()
    }

    /**
     * Has the same parameters as searchMapEvents but returns the bare list, not one wrapped in
     * ResponseMetaData. It throws in the same way.
     */
    override suspend fun searchMapEventsOld(
        fromDate: LocalDate,
        toDate: LocalDate?,
        location: String,
        query: String?,
        radius: Int?,
        ageRestriction: Int?,
        tags: List<Long>,
        categories: Set<CategoryId>
    ): PersistentList<EventMapLocation> {
        throw Throwable()
    }

    /**
     * Ignores the ids and paging values and throws, so no map event can be loaded through this
     * mock.
     */
    override suspend fun getMultipleMapEvents(
        page: Int,
        limit: Int,
        pagination: Int,
        ids: PersistentSet<EventId>
    ): ResponseMetaData<PersistentList<MapEvent>> {
        throw Throwable()
    }

    override suspend fun searchOrganizers(
        page: Int,
        query: String?,
        fiasId: FiasId?,
        location: String?,
        categories: PersistentSet<CategoryId>,
        type: OrganizerTypeId?,
        filters: Map<String, Int>
    ): ResponseMetaData<PersistentList<Organizer>> {
        throw Throwable()
    }

    /**
     * Ignores page and rand and throws a bare Throwable.
     */
    override suspend fun getMyOrganizations(page: Int, rand: Int): ResponseMetaData<PersistentList<Organizer>> {
        throw Throwable()
    }

    /**
     * Ignores the vacancy filters and throws a bare Throwable.
     */
    override suspend fun searchVacancies(
        page: Int,
        query: String?,
        categories: PersistentSet<CategoryId>?,
        requirementIds: PersistentSet<Long>?,
        limit: Int?,
        fromDate: LocalDate?,
        toDate: LocalDate?
    ): ResponseMetaData<PersistentList<Vacancy>> {
        throw Throwable()
    }

    /**
     * This overload and the one taking an OrganizationId are chosen by the id type at compile
     * time. Both discard the request.
     */
    override suspend fun saveCategories(userId: UserId, request: SaveCategoriesRequest) = Unit

    override suspend fun saveCategories(organizationId: OrganizationId, request: SaveCategoriesRequest) = Unit

    /**
     * Discards the user id and the reason; no account state exists here to change.
     */
    override suspend fun deleteVolunteer(userId: UserId, reason: String) = Unit

    /**
     * Ignores the pagination flag and throws a bare Throwable.
     */
    override suspend fun getAllCountries(pagination: Boolean): ResponseMetaData<PersistentList<Country>> {
        throw Throwable()
    }

    /**
     * Ignores the query body and returns two fixed suggestions, a city and then a settlement, in
     * that order. Any typed text gives the same two entries.
     */
    override suspend fun getAddressSuggestionQuery(addressSuggestionBody: AddressSuggestionBody): SuggestionsResponse<AddressResponse> {
        return SuggestionsResponse(
            persistentListOf(
                OverviewMockData.getAddressResponseCity(),
                OverviewMockData.getAddressResponseSettlement(),
            )
        )
    }

    /**
     * Returns the same two suggestions as getAddressSuggestionQuery whatever the coordinates, so
     * reverse lookup and text lookup cannot be told apart here.
     */
    override suspend fun getAddressSuggestionLocation(
        latitude: Double,
        longitude: Double
    ): SuggestionsResponse<AddressResponse> {
        return SuggestionsResponse(
            persistentListOf(
                OverviewMockData.getAddressResponseCity(),
                OverviewMockData.getAddressResponseSettlement(),
            )
        )
    }

    /**
     * Ignores every filter and throws a bare Throwable.
     */
    override suspend fun getEvents(
        page: Int,
        categories: Set<CategoryId>?,
        tags: List<Long>,
        filters: Map<String, Int>,
        coordinates: String?,
        onlineStatus: OnlineStatus?,
        limit: Int?
    ): ResponseMetaData<List<Event>> {
        throw Throwable()
    }

    /**
     * The page argument is unused, so each page returns the same 30 events from indices 1..30. The
     * meta always reports 100 items over 5 pages. A pager that stops at lastPage will therefore
     * load this list five times.
     */
    override suspend fun getActualEvents(page: Int, perPage: Int, categories: PersistentSet<CategoryId>?, coordinates: String?): ResponseMetaData<List<Event>> {
        return ResponseMetaData(
            data = (1..30).map { OverviewMockData.getEvent(it) },
            meta = ResponseMetaData.Meta(
                totalItems = 100,
                lastPage = 5,
            )
        )
    }

    /**
     * Returns an empty list with both numeric fields at 0, whatever the filters or coordinates.
     * Code that shows an empty state for nearby events can be checked through this call.
     */
    override suspend fun getNearestEvents(
        page: Int,
        categories: Set<CategoryId>?,
        tags: List<Long>,
        requirementIds: Set<Long>?,
        filters: Map<String, Int>,
        coordinates: String?,
        limit: Int?,
        onlineStatus: OnlineStatus?
    ): ResponseItems<List<Event>> {
        return ResponseItems(emptyList(), 0, 0)
    }

    /**
     * Ignores the coordinates and throws a bare Throwable.
     */
    override suspend fun getMapNearestEvents(coordinates: String?): ResponseItemsFeatures<PersistentList<MapLocation>> {
        throw Throwable()
    }

    /**
     * Returns the same 30 events and the fixed meta (100 items, 5 pages) as getActualEvents. The
     * page and limit arguments are ignored.
     */
    override suspend fun getHomeRecommendedEvents(
        page: Int,
        limit: Int?
    ): ResponseMetaData<List<Event>> {
        return ResponseMetaData(
            data = (1..30).map { OverviewMockData.getEvent(it) },
            meta = ResponseMetaData.Meta(
                totalItems = 100,
                lastPage = 5,
            )
        )
    }

    /**
     * Ignores the organizer id and filters, so every organizer appears to run the same 30 events.
     */
    override suspend fun getOrganizationEvents(organizerId: OrganizerId, page: Int, categories: Set<CategoryId>?, onlineStatus: OnlineStatus?, limit: Int?): ResponseMetaData<List<Event>> {
        return ResponseMetaData(
            data = (1..30).map { OverviewMockData.getEvent(it) },
            meta = ResponseMetaData.Meta(
                totalItems = 100,
                lastPage = 5,
            )
        )
    }

    /**
     * Ignores the event id and status and returns vacancies 1..30, converted to a persistent list
     * to match the declared type.
     */
    override suspend fun getEventVacancies(
        eventId: EventId,
        page: Int,
        status: String,
        limit: Int?
    ): ResponseMetaData<PersistentList<Vacancy>> {
        return ResponseMetaData(
            data = (1..30).map { OverviewMockData.getVacancy(it) }.toPersistentList(),
            meta = ResponseMetaData.Meta(
                totalItems = 100,
                lastPage = 5,
            )
        )
    }

    /**
     * Returns the empty value that EventListResponse itself provides, whatever the categories or
     * coordinates.
     */
    override suspend fun getRecommendedEvents(categories: PersistentSet<CategoryId>?, coordinates: String): EventListResponse {
        return EventListResponse.empty()
    }

    /**
     * Does the same as getRecommendedEvents, but for the older response type.
     */
    override suspend fun getRecommendedEventsOld(categories: PersistentSet<CategoryId>?, coordinates: String): EventListResponseOld {
        return EventListResponseOld.empty()
    }

    /**
     * Returns five vacancies from indices 1..5. The meta still claims 100 items over 5 pages, so
     * the meta does not match the length of the data.
     */
    override suspend fun getHomeVacancies(): ResponseMetaData<PersistentList<Vacancy>> {
        return ResponseMetaData(
            data = (1..5).map { OverviewMockData.getVacancy(it) }.toPersistentList(),
            meta = ResponseMetaData.Meta(
                totalItems = 100,
                lastPage = 5,
            )
        )
    }

    /**
     * Returns the same five vacancies as getHomeVacancies; the coordinates are ignored.
     */
    override suspend fun getHomeActualVacancies(coordinates: String): ResponseMetaData<PersistentList<Vacancy>> {
        return ResponseMetaData(
            data = (1..5).map { OverviewMockData.getVacancy(it) }.toPersistentList(),
            meta = ResponseMetaData.Meta(
                totalItems = 100,
                lastPage = 5,
            )
        )
    }

    /**
     * Returns five organizers from indices 1..5, with the same fixed meta.
     */
    override suspend fun getHomeOrganizers(): ResponseMetaData<PersistentList<Organizer>> {
        return ResponseMetaData(
            data = (1..5).map { OverviewMockData.getOrganizer(it) }.toPersistentList(),
            meta = ResponseMetaData.Meta(
                totalItems = 100,
                lastPage = 5,
            )
        )
    }

    /**
     * Returns courses 1..5; page, limit, perPage and canBeRecommended are all ignored.
     */
    override suspend fun getHomeCourses(page: Int, limit: Int?, perPage: Int, canBeRecommended: Boolean): ResponseMetaData<PersistentList<Course>> {
        return ResponseMetaData(
            data = (1..5).map { OverviewMockData.getCourse(it) }.toPersistentList(),
            meta = ResponseMetaData.Meta(
                totalItems = 100,
                lastPage = 5
            ),
        )
    }

    /**
     * Returns only courses 1..2, so the signed-in home list has fewer entries than the five from
     * getHomeCourses.
     */
    override suspend fun getHomeCoursesIfAuthorized(page: Int, limit: Int?, canBeRecommended: Boolean): ResponseMetaData<PersistentList<Course>> {
        return ResponseMetaData(
            data = (1..2).map { OverviewMockData.getCourse(it) }.toPersistentList(),
            meta = ResponseMetaData.Meta(
                totalItems = 100,
                lastPage = 5
            ),
        )
    }

    /**
     * Returns organizations 1..30 whatever the page, categories, location or verification status.
     * The location parameter is written with its full package name, which is the same type as the
     * imported Location.
     */
    override suspend fun getOrganizations(
        page: Int,
        categories: PersistentSet<CategoryId>,
        location: ru.melrero.domain.common.Location?,
        verificationStatus: VerificationStatus?
    ): ResponseMetaData<PersistentList<Organization>> {
        return ResponseMetaData(
            data = (1..30).map { OverviewMockData.getOrganization(it) }.toPersistentList(),
            meta = ResponseMetaData.Meta(
                totalItems = 100,
                lastPage = 5,
            )
        )
    }

    /**
     * Returns the same 30 organizations as getOrganizations. The filter takes no effect.
     */
    override suspend fun getOrganizationsByFilter(
        categories: PersistentSet<CategoryId>,
        location: Location,
        verificationStatus: VerificationStatus
    ): ResponseMetaData<PersistentList<Organization>> {
        return ResponseMetaData(
            data = (1..30).map { OverviewMockData.getOrganization(it) }.toPersistentList(),
            meta = ResponseMetaData.Meta(
                totalItems = 100,
                lastPage = 5,
            )
        )
    }

    /**
     * Accepts any email and password and returns the same session: user 1, fixed token strings and
     * an expiry of 60 * 60 * 24.toLong(). Only 24 is converted; 3600 (an Int) times 24L promotes
     * to a Long, giving 86400.
     */
    override suspend fun authorize(
        email: Email,
        password: String,
        grantType: GrantType,
        clientId: String,
        clientSecret: String,
        scope: String
    ): AuthorizationResponse {
        return AuthorizationResponse(
            id = UserId.restore(1),
            accessToken = AccessToken.restore("MockAccessToken"),
            expiresIn = ExpirationTime.restore(60 * 60 * 24.toLong()),
            refreshToken = RefreshToken.restore("MockRefreshToken")
        )
    }

    /**
     * Returns the same session as authorize, whatever the social network data, so every sign-in
     * path lands on user 1.
     */
    override suspend fun authorizeBySocialNetwork(
        grantType: GrantType,
        clientId: String,
        clientSecret: String,
        scope: String,
        remoteId: String,
        socialType: String,
        redirect: String,
        remoteToken: String?
    ): AuthorizationResponse {
        return AuthorizationResponse(
            id = UserId.restore(1),
            accessToken = AccessToken.restore("MockAccessToken"),
            expiresIn = ExpirationTime.restore(60 * 60 * 24.toLong()),
            refreshToken = RefreshToken.restore("MockRefreshToken")
        )
    }

    /**
     * Response.success(null) is a successful Retrofit response with no body, so callers that check
     * isSuccessful treat registration as done.
     */
    override suspend fun createUser(body: CreateUserRequestBody): Response<Any> = Response.success(null)

    /**
     * Returns the same bodiless success as createUser.
     */
    override suspend fun createUnderagedUser(body: CreateUserRequestBody): Response<Any> = Response.success(null)

    /**
     * Returns notifications 1..30 with the fixed meta. The user id, page, rand and limit are
     * unused.
     */
    override suspend fun getNotifications(
        userId: UserId,
        page: Int,
        rand: Int,
        limit: Int?
    ): ResponseMetaData<List<Notification>> {
        return ResponseMetaData(
            data = (1..30).map { OverviewMockData.getNotification(it) }.toList(),
            meta = ResponseMetaData.Meta(
                totalItems = 100,
                lastPage = 5,
            )
        )
    }

    /**
     * Returns a successful Response whose body is null. A caller reading the count from body()
     * gets null, not a number.
     */
    override suspend fun getNotificationsCount(userId: UserId, rand: Int): Response<ResponseMetaData<Any>> {
        return Response.success(null)
    }

    /**
     * Builds six settings from indices 1..6. The two fields after settings are passed by position
     * as null.
     */
    override suspend fun getNotificationsSettings(userId: UserId): NotificationSettingsResponse {
        return NotificationSettingsResponse(
            settings = (1..6).map { OverviewMockData.getNotificationSetting(it) }.toPersistentList(),
            null,
            null
        )
    }

    /**
     * Returns the same six settings as the non-push call, so push and regular settings look the
     * same.
     */
    override suspend fun getNotificationsPushSettings(userId: UserId): NotificationSettingsResponse {
        return NotificationSettingsResponse(
            settings = (1..6).map { OverviewMockData.getNotificationSetting(it) }.toPersistentList(),
            null,
            null
        )
    }

    /**
     * Discards the settings; a later call to getNotificationsSettings returns the canned six, not
     * what was saved.
     */
    override suspend fun saveNotificationsSettings(userId: UserId, request: SaveNotificationsSettingsRequest) = Unit

    override suspend fun savePushNotificationsSettings(userId: UserId, request: SaveNotificationsSettingsRequest) = Unit

    override suspend fun savePushNotificationsTimeInterval(userId: UserId, request: SavePushNotificationsTimeIntervalRequest) = Unit

    /**
     * Joining and leaving below change nothing, so membership shown elsewhere does not follow
     * these calls.
     */
    override suspend fun joinToOrganization(organizationId: OrganizationId) = Unit

    override suspend fun leaveOrganization(organizationId: OrganizationId) = Unit

    /**
     * This is the only read that uses its argument. The event id is unwrapped and converted with
     * toInt, and the result is passed to getFullEvent as the index, so different ids can produce
     * different details.
     */
    override suspend fun getEvent(id: EventId): EventDetails {
        return OverviewMockData.getFullEvent(id.unwrap().toInt())
    }

    /**
     * Ignores the id and throws a bare Throwable.
     */
    override suspend fun getMapEvent(id: String): MapEvent {
        throw Throwable()
    }

    /**
     * Returns vacancies 1..30 with the fixed meta; page, coordinates, categories and limit are
     * unused.
     */
    override suspend fun getVacancies(
        page: Int,
        coordinates: String,
        categories: PersistentSet<CategoryId>,
        limit: Int?
    ): ResponseMetaData<PersistentList<Vacancy>> {
        return ResponseMetaData(
            data = (1..30).map { OverviewMockData.getVacancy(it) }.toPersistentList(),
            meta = ResponseMetaData.Meta(
                totalItems = 100,
                lastPage = 5,
            )
        )
    }

    /**
     * Returns the same list as getVacancies.
     */
    override suspend fun getActualVacancies(
        page: Int,
        coordinates: String,
        categories: PersistentSet<CategoryId>,
        limit: Int?
    ): ResponseMetaData<PersistentList<Vacancy>> {
        return ResponseMetaData(
            data = (1..30).map { OverviewMockData.getVacancy(it) }.toPersistentList(),
            meta = ResponseMetaData.Meta(
                totalItems = 100,
                lastPage = 5,
            )
        )
    }

    /**
     * Returns vacancies 1..30 for any event, page or status.
     */
    override suspend fun getEventParticipantVacancies(
        eventId: EventId,
        page: Int,
        status: String
    ): ResponseMetaData<PersistentList<Vacancy>> {
        return ResponseMetaData(
            data = (1..30).map { OverviewMockData.getVacancy(it) }.toPersistentList(),
            meta = ResponseMetaData.Meta(
                totalItems = 100,
                lastPage = 5,
            )
        )
    }

    /**
     * Returns vacancies 1..30 for any organizer, page or status.
     */
    override suspend fun getOrganizationVacancies(
        organizerId: OrganizerId,
        page: Int,
        status: String
    ): ResponseMetaData<PersistentList<Vacancy>> {
        return ResponseMetaData(
            data = (1..30).map { OverviewMockData.getVacancy(it) }.toPersistentList(),
            meta = ResponseMetaData.Meta(
                totalItems = 100,
                lastPage = 5,
            )
        )
    }

    /**
     * Reads requests 1..5 from OrganizationMockData, not OverviewMockData. It ignores the
     * participant flag, date range and statuses.
     */
    override suspend fun getMyVacancyRequests(
        id: UserId,
        participant: Boolean,
        fromDate: String?,
        toDate: String?,
        page: Int,
        statuses: Set<Int>
    ): ResponseMetaData<PersistentList<VacancyRequest>> {
        return ResponseMetaData(
            data = (1..5).map { OrganizationMockData.getVacancyRequest(it) }.toPersistentList(),
            meta = ResponseMetaData.Meta(
                totalItems = 100,
                lastPage = 5,
            )
        )
    }

    /**
     * Discards the vacancy id, so the removed request still appears in the lists below.
     */
    override suspend fun removeMyVacancyRequest(vacancyId: Long) = Unit

    /**
     * This call and the three after it each return the same five requests, 1..5. The review,
     * current, all and to-visit tabs therefore show the same entries.
     */
    override suspend fun getVacancyOnReviewRequests(id: UserId): PersistentList<VacancyRequest> {
        return (1..5).map { OrganizationMockData.getVacancyRequest(it) }.toPersistentList()
    }

    override suspend fun getVacancyRequests(id: UserId): PersistentList<VacancyRequest> {
        return (1..5).map { OrganizationMockData.getVacancyRequest(it) }.toPersistentList()
    }

    override suspend fun getNowVacancyRequests(id: UserId): PersistentList<VacancyRequest> {
        return (1..5).map { OrganizationMockData.getVacancyRequest(it) }.toPersistentList()
    }

    override suspend fun getVacancyToVisitRequests(id: UserId): PersistentList<VacancyRequest> {
        return (1..5).map { OrganizationMockData.getVacancyRequest(it) }.toPersistentList()
    }

    /**
     * The calls from here through getReviewsAboutVolunteer all throw a bare Throwable. This
     * includes acceptVacancy, rejectVacancy, reserveVacancy and both review setters, which return
     * Unit in other mocks but fail here.
     */
    override suspend fun getCrmEvents(organizerId: OrganizerId, query: String?, page: Int, limit: Int?): ResponseMetaData<PersistentList<CrmEvent>> {
        throw Throwable()
    }

    override suspend fun getCrmVacancyRequests(vacancyId: VacancyId, query: String?, page: Int, status: PersistentList<Int>?, limit: Int?): ResponseMetaData<PersistentList<CrmVacancyRequest>> {
        throw Throwable()
    }

    override suspend fun acceptVacancy(vacancyId: VacancyId) {
        throw Throwable()
    }

    override suspend fun rejectVacancy(vacancyId: VacancyId, request: RejectVacancyRequest) {
        throw Throwable()
    }

    override suspend fun reserveVacancy(vacancyId: VacancyId) {
        throw Throwable()
    }

    override suspend fun setVacancyReview(vacancyId: VacancyId, setVacancyReview: SetVacancyReview) {
        throw Throwable()
    }

    override suspend fun setVacancyReviewMass(vacancyId: VacancyId, setVacancyReview: SetVacancyReviewMass): PersistentList<CrmVacancyRequest> {
        throw Throwable()
    }

    override suspend fun getVacancyRequest(vacancyId: VacancyId): CrmVacancyRequest {
        throw Throwable()
    }

    override suspend fun getReviewsAboutVolunteer(volunteerId: Long, page: Int, limit: Int?): ResponseMetaData<PersistentList<ReviewAboutVolunteer>> {
        throw Throwable()
    }

    /**
     * Ignores the uploaded part, even when it is null. It returns a file with id "1", the image at
     * index 1 from GlobalMockData and the name "name".
     */
    override suspend fun uploadImage(image: MultipartBody.Part?): File {
        return File.restore(
            id = FileId.restore("1"),
            uri = GlobalMockData.getImage(1),
            name = "name"
        )
    }

    /**
     * Ignores the part and throws a bare Throwable.
     */
    override suspend fun uploadFiles(image: MultipartBody.Part?): FileUpload {
        throw Throwable()
    }

    /**
     * Returns one fixed location for any caller: an address text, a null second field, a
     * settlement name, a code string, fixed coordinates and the settlement name again, passed by
     * position.
     */
    override suspend fun getCurrentSettlementByIp(): LocationResponse {
        return LocationResponse(
            "Московская область, город Московский",
            null,
            "г Москва",
            "102",
            GeoPoint.Coordinates(55.7540471, 37.620405),
            "г Москва"
        )
    }

    /**
     * Discards the body, so no reset is started; setNewPassword below does the same.
     */
    override suspend fun resetPassword(body: ResetPasswordBody) = Unit

    override suspend fun setNewPassword(body: SetNewPasswordBody) = Unit

    /**
     * The banner, category, tag and requirement lookups below throw a bare Throwable.
     */
    override suspend fun getActualBanners(): PersistentList<Banner> {
        throw Throwable()
    }

    override suspend fun getCategory(categoryId: Long): Tag {
        throw Throwable()
    }

    override suspend fun getTags(): PersistentSet<Tag> {
        throw Throwable()
    }

    override suspend fun getRequirementId(title: String): PersistentList<VacancyRequirements> {
        throw Throwable()
    }

    /**
     * Throws a bare Throwable, so no sources can be listed. setOnboardingSources below still
     * accepts and discards a selection.
     */
    override suspend fun getOnboardingSources(): PersistentList<OnboardingSource> {
        throw Throwable()
    }

    override suspend fun setOnboardingSources(request: SetOnboardingSourcesBody) = Unit

    /**
     * Throws a bare Throwable, as do the knowledge base search, sections, article info and article
     * calls below.
     */
    override suspend fun getKnowledgeBaseCategories(): List<KnowledgeBaseCategoryResponse> {
        throw Throwable()
    }

    override suspend fun searchKnowledgeBase(
        search: String,
        page: Int,
        limit: Int?
    ): ResponseMetaData<PersistentList<KnowledgeBaseSectionResponse>> {
        throw Throwable()
    }

    override suspend fun getKnowledgeBaseSections(
        id: Int,
        page: Int,
        limit: Int?
    ): ResponseMetaData<PersistentList<KnowledgeBaseSectionResponse>> {
        throw Throwable()
    }

    override suspend fun getKnowledgeBaseArticleInfo(articleId: Int): KnowledgeBaseArticleInfoResponse {
        throw Throwable()
    }

    /**
     * Discards the like; getKnowledgeBaseArticleInfo throws, so no like count can be read back
     * here.
     */
    override suspend fun likeKnowledgeBaseArticle(articleId: Int) = Unit

    override suspend fun getKnowledgeBaseArticle(articleId: Int): KnowledgeBaseArticleResponse {
        throw Throwable()
    }
}
