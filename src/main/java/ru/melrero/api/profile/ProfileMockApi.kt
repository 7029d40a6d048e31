/*
 * ProfileMockApi answers every ProfileApi call with canned data instead of network traffic,
 * building on DebugApi with a default DebugApiConfig and the given logger. Read calls return
 * objects built by ProfileMockData, OrganizationMockData or OverviewMockData, or fixed placeholder
 * values; write calls do nothing. Several paged or list getters throw instead of returning, and
 * most Response-typed calls return a successful Response whose body is null. No state is kept
 * between calls, so the order of calls never changes a result.
 */
package ru.melrero.api.profile

import android.net.Uri
import common.library.android.debug.DebugApi
import common.library.android.debug.DebugApiConfig
import common.library.core.logging.Logger
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.PersistentSet
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toPersistentList
import retrofit2.Response
import ru.melrero.api.comments.AwaitingReviewVacancy
import ru.melrero.api.comments.AwaitingReviewVacancyBody
import ru.melrero.api.comments.Organizer
import ru.melrero.api.comments.PostedVacancyReview
import ru.melrero.api.global.ResponseItems
import ru.melrero.api.global.ResponseMetaData
import ru.melrero.api.global.ResponsePaginationData
import ru.melrero.api.organization.OrganizationMockData
import ru.melrero.api.overview.OverviewMockData
import ru.melrero.api.profile.dto.FriendsCountResponse
import ru.melrero.api.profile.dto.VolunteerCertificatesRequest
import ru.melrero.domain.EducationLevel
import ru.melrero.domain.Language
import ru.melrero.domain.LanguageLevel
import ru.melrero.domain.TypeOfEmployment
import ru.melrero.domain.UserId
import ru.melrero.domain.VacancyId
import ru.melrero.domain.common.Banner
import ru.melrero.domain.common.vacancy.Vacancy
import ru.melrero.domain.events.Event
import ru.melrero.domain.events.EventId
import ru.melrero.domain.friends.FriendRequest
import ru.melrero.domain.profile.Organization
import ru.melrero.domain.profile.RecommendedFriend
import ru.melrero.domain.profile.User
import ru.melrero.domain.profile.VolunteerBook
import ru.melrero.domain.search.volunteer.Volunteer
import ru.melrero.domain.profile.achievements.certificate.Certificate
import ru.melrero.domain.profile.achievements.eduCertificate.EduCertificate
import ru.melrero.domain.profile.achievements.eduCertificate.EduCertificateData
import ru.melrero.domain.profile.achievements.trophy.Trophy
import ru.melrero.domain.profile.achievements.trophy.TrophyGroup
import ru.melrero.domain.profile.posts.PostLikeResponse
import ru.melrero.domain.profile.posts.post.Post
import ru.melrero.domain.profile.posts.post.PostId
import ru.melrero.domain.profile.posts.postType.PostRecycleType
import ru.melrero.domain.profile.posts.postType.PostType

/**
 * Holds no fields of its own, so a write such as addVacancyToFavorites or saveUser never shows up
 * in a later read.
 */
class ProfileMockApi(
    logger: Logger,
) : DebugApi(
    config = DebugApiConfig(),
    logger = logger,
),
    ProfileApi {

    override suspend fun getUser(userId: UserId): User {
        // The wrapped id is turned into a Long and then narrowed to Int for the mock lookup;
        // Long.toInt keeps only the low 32 bits, so ids outside the Int range land on a different
        // index.
        return ProfileMockData.getUser(userId.unwrap().toLong().toInt())
    }

    override suspend fun getEducationLevels(): PersistentList<EducationLevel> {
        return ProfileMockData.getEducationLevels()
    }

    override suspend fun getLanguages(): PersistentList<Language> {
        return ProfileMockData.getLanguages()
    }

    override suspend fun getTypesOfEmployment(): PersistentList<TypeOfEmployment> {
        return ProfileMockData.getTypesOfEmployment()
    }

    override suspend fun getVacancyFavourites(): PersistentList<Vacancy> {
        // Builds vacancies for ids 1 through 10 inclusive, ten in all, as a new list on each call;
        // adds and removes have no effect on it.
        return (1..10).map { id ->
            OrganizationMockData.getVacancy(id)
        }.toPersistentList()
    }

    override suspend fun getEventFavourites(): PersistentList<Event> {
        // Same scheme as the vacancy favourites: events for ids 1 through 10, rebuilt on each
        // call.
        return (1..10).map { id ->
            OverviewMockData.getEvent(id)
        }.toPersistentList()
    }

    override suspend fun getPostedComments(): PersistentList<PostedVacancyReview> {
        // An empty persistent list, so screens listing posted comments always see the empty case.
        return persistentListOf()
    }

    /**
     * No-op, like the three favourite methods after it; the favourite lists above stay fixed.
     */
    override suspend fun removeVacancyFromFavorites(vacancyId: VacancyId) {
        //empty
    }

    override suspend fun addVacancyToFavorites(vacancyId: VacancyId) {
        //empty
    }

    override suspend fun removeEventFromFavorites(eventId: EventId) {
        //empty
    }

    override suspend fun addEventToFavorites(eventId: EventId) {
        //empty
    }

    /**
     * The body is discarded; a later getUser for the same id returns the same mock user as before.
     */
    override suspend fun saveUser(
        userId: UserId,
        userSaveBody: ProfileApi.UserSaveBody
    ) {
        //empty
    }

    override suspend fun getOrganizations(query: String): PersistentList<Organization> {
        // The query is ignored: any text, including an empty one, yields organizations 1 through
        // 30.
        return (1..30).map { i ->
            ProfileMockData.getOrganization(i)
        }.toPersistentList()
    }


    override suspend fun getUserVolunteerBook(userId: UserId): VolunteerBook {
        // The UserId is passed through unchanged, unlike getUser, which converts it to an Int
        // index.
        return ProfileMockData.getVolunteerBook(userId)
    }

    override suspend fun changePassport(
        userId: UserId,
        request: ProfileApi.ChangePassportAndActualAddressRequest
    ): ProfileApi.ChangePassportRequest {
        // Neither the user id nor the request affects the result; it always wraps
        // ProfileMockData.getPassport.
        return ProfileApi.ChangePassportRequest(passport = ProfileMockData.getPassport())
    }


    override suspend fun changeSettlement(
        userId: UserId,
        request: ProfileApi.SaveSettlementBody
    ) {
    }

    override suspend fun getLanguageLevels(): PersistentList<LanguageLevel> {
        // Produces exactly three levels, for indexes 1, 2 and 3.
        return (1..3).map {
            ProfileMockData.getLanguageLevel(it)
        }.toPersistentList()
    }

    override suspend fun changePassword(request: ProfileApi.ChangePasswordRequest) {
    }

    override suspend fun changeEmail(request: ProfileApi.ChangeEmailRequest) {
    }

    override suspend fun addEventReview(request: ProfileApi.VacancyReviewRequest) {
    }

    override suspend fun getAwaitingRateVacancy(): PersistentList<AwaitingReviewVacancy> {
        // A one-item list whose text fields are all blank and whose organizer has id 1, so
        // awaiting-review screens always show one entry.
        return persistentListOf(
            AwaitingReviewVacancy(
                data = AwaitingReviewVacancyBody(
                    event = "",
                    organizer = Organizer(
                        iconUrl = "",
                        id = 1,
                        name = ""
                    ),
                    title = "",
                    vacancy = ""
                )
            )
        )
    }

    override suspend fun getUserMe(rand: Int): User {
        // The rand argument is ignored; this overload, the authorization overload and
        // getUserMeWithResponse all return mock user 1.
        return ProfileMockData.getUser(1)
    }

    override suspend fun getFriendsCount(volunteerId: Long): FriendsCountResponse {
        // Reports zero friends for any volunteer id.
        return FriendsCountResponse(count = 0)
    }

    override suspend fun getVolunteerTrophy(
        trophyId: Int,
        volunteerId: Int
    ): Trophy {
        // Both ids are ignored; the result is one fixed placeholder trophy with id 0 and percent
        // 30.
        return Trophy(
            id = 0, title = "", description = "", image = Uri.parse(""), percent = 30
        )
    }

    override suspend fun getAllTrophies(volunteerId: Int?): PersistentList<TrophyGroup> {
        // Throws on every call, so no page is ever returned; callers only ever reach their error
        // path here. The same applies to the other methods below that throw.
        throw Throwable()
    }

    override suspend fun getVolunteerCertificate(certificateId: Int): Certificate {
        // The id is ignored; a fixed Certificate built from 0 and null is returned.
        return Certificate(0, null)
    }

    override suspend fun getVolunteerEduCertificate(eduCertificateId: Int): EduCertificate {
        // Goes through EduCertificate.restore with data made of 0 and four nulls, whatever id is
        // asked for.
        return EduCertificate.restore(EduCertificateData(0, null, null, null, null))
    }

    override suspend fun getVolunteerCertificates(
        userId: UserId,
        page: Int
    ): ResponseMetaData<PersistentList<VolunteerCertificatesRequest>> {
        // Throws a bare Throwable, which is not an Exception, so a caller guarding with catch (e:
        // Exception) does not stop it.
        throw Throwable()
    }

    override suspend fun getUserMeWithResponse(): Response<User> {
        // Wraps mock user 1 in a successful Response, so isSuccessful is true and the body is
        // non-null.
        return Response.success(ProfileMockData.getUser(1))
    }

    override suspend fun getUserMe(authorization: String): User {
        return ProfileMockData.getUser(1)
    }

    override suspend fun getVolunteers(query: String?, categories: String, fiasId: String?, location: String?, isOrganizer: Int?, page: Int): ResponseItems<PersistentList<Volunteer>> {
        // All filter arguments and the page are ignored; the call throws a Throwable with an empty
        // message.
        throw Throwable("")
    }

    override suspend fun putModal(
        userId: UserId,
        request: ProfileApi.ModalRequest,
    ) {

    }

    /**
     * A successful Response with a null body; callers that read body() get null even though the
     * status is a success.
     */
    override suspend fun addFriendRequest(body: FriendsApi.AddFriendRequestBody): Response<Any> {
        return Response.success(null)
    }

    override suspend fun cancelFriendRequest(id: Long, friendId: Long) {
        // This Long overload throws an Exception, while the UserId overload below returns a
        // success, so the outcome depends on which overload the caller binds to.
        throw Exception()
    }

    override suspend fun cancelFriendRequest(id: UserId, friendId: UserId): Response<Any> {
        // Success with a null body, matching the other friend mutations that return a Response.
        return Response.success(null)
    }

    override suspend fun deleteFriend(friendId: Long): Response<Any> {
        return Response.success(null)
    }

    override suspend fun deleteFriendRequest(friendId: Long): Response<Any> {
        return Response.success(null)
    }

    /**
     * No-op; the UserId overload of acceptFriendRequest returns a Response instead.
     */
    override suspend fun acceptFriendRequestAsync(id: Long, requestId: Long) {
    }

    override suspend fun acceptFriendRequest(id: UserId, requestId: UserId): Response<Any> {
        return Response.success(null)
    }

    /**
     * No-op; nothing is returned or thrown.
     */
    override suspend fun rejectFriendRequest(requestId: Long) {
    }

    override suspend fun getFriends(page: Int): ResponsePaginationData<PersistentList<FriendRequest>> {
        // Throws like the other paged friend getters, so no friend page is ever produced.
        throw Throwable()
    }

    /**
     * This single-id overload also returns a success with a null body.
     */
    override suspend fun acceptFriendRequest(id: Long): Response<Any> {
        return Response.success(null)
    }

    override suspend fun getIncomingFriends(page: Int): ResponsePaginationData<PersistentList<FriendRequest>> {
        throw Throwable()
    }

    /**
     * The id is ignored; the call throws instead of returning outgoing requests.
     */
    override suspend fun getOutgoingFriends(id: Long): Any {
        throw Throwable()
    }

    override suspend fun getRecommendedFriends(): Response<PersistentList<RecommendedFriend>> {
        // Success with a null body rather than an empty list, so callers must handle a null list.
        return Response.success(null)
    }

    override suspend fun getMyPosts(
        userId: UserId,
        page: Int
    ): Response<ResponseMetaData<PersistentList<Post>>> {
        // The user id and page are ignored; no metadata or posts come back, only a null body.
        return Response.success(null)
    }

    override suspend fun getPosts(page: Int): Response<ResponseMetaData<PersistentList<Post>>> {
        return Response.success(null)
    }

    override suspend fun deletePost(postsId: PostId): Response<Any> {
        return Response.success(null)
    }

    /**
     * The like is not recorded, and no PostLikeResponse is built.
     */
    override suspend fun likePost(postsId: PostId): Response<PostLikeResponse> {
        return Response.success(null)
    }

    override suspend fun getPostTypes(): Response<PersistentSet<PostType>> {
        // Post types and recycle types both come back as null sets inside successful Responses.
        return Response.success(null)
    }

    override suspend fun getPostRecycleTypes(): Response<PersistentSet<PostRecycleType>> {
        return Response.success(null)
    }

    override suspend fun createPost(request: PostsApi.CreatePostRequest): Response<Post> {
        // The request is discarded and no Post is echoed back; the body is null.
        return Response.success(null)
    }

    override suspend fun updatePost(
        postId: PostId,
        request: PostsApi.UpdatePostRequest
    ): Response<Post> {
        // The post id and request are ignored; the Response is successful but carries no updated
        // Post.
        return Response.success(null)
    }

    override suspend fun getPostsBanner(): Response<PersistentList<Banner>> {
        // No banners are supplied; the body is null, like the other post calls.
        return Response.success(null)
    }

}
