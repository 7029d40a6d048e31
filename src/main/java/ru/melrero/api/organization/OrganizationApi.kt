/*
 * Defines the Retrofit service of suspend endpoints that read an organization and its
 * organizer-side data (events, vacancies, dashboard, reviews) and that create, edit, submit and
 * activate organizations, together with the Gson request bodies those calls send. Calls keyed by
 * OrganizationId go to organizations paths, while calls keyed by OrganizerId go to organizers
 * paths, so callers must pass the matching id kind. Every endpoint sends authorization and accept
 * headers whose values are @-prefixed tokens rather than literal values. The organizers/{id} calls
 * ask for @metaJson, and all the others ask for @json.
 */
package ru.melrero.api.organization

import com.google.gson.annotations.SerializedName
import kotlinx.collections.immutable.PersistentList
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import ru.melrero.api.OrganizationDashboard
import ru.melrero.api.comments.OrganizerCommentItem
import ru.melrero.api.global.ResponseItems
import ru.melrero.api.global.ResponseMetaData
import ru.melrero.domain.CreateOrganizationAttempt
import ru.melrero.domain.Director
import ru.melrero.domain.FileId
import ru.melrero.domain.OrganizationDraft
import ru.melrero.domain.OrganizationId
import ru.melrero.domain.OrganizationType
import ru.melrero.domain.common.Location
import ru.melrero.domain.common.organizer.OrganizerId
import ru.melrero.domain.common.vacancy.Vacancy
import ru.melrero.domain.events.Event
import ru.melrero.domain.organization.Organization
import ru.melrero.domain.organization.OrganizationEventsData

interface OrganizationApi {
    /**
     * The with list asks the server to embed the related entities in this one response, so adding
     * or removing a name changes which nested fields the Organization can be filled from.
     */
    @GET("api/v2/organizations/{id}?with=imageFile,category,organizer,contact,docs,trophy,organization_edit_info,regionalNetworkStatistics")
    @Headers("authorization: @AccessToken", "accept: @json")
    suspend fun getOrganization(
        @Path("id") organizationId: OrganizationId,
    ): Organization

    /**
     * The URL fixes the status=300 filter and sorts by event end date, then selection end date,
     * newest first. The limit defaults to 6, so a bare call returns at most six events.
     */
    @GET("api/v2/organizers/{id}/events?with=category,image&status=300&order[eventPeriod.toDate]=desc&order[selectionPeriod.toDate]=desc")
    @Headers("authorization: @AccessToken", "accept: @metaJson")
    suspend fun getOrganizationEvents(
        @Path("id") organizerId: OrganizerId,
        @Query("limit") limit: Int = 6,
    ): ResponseMetaData<List<Event>>

    @GET("api/v2/organizers/{id}/dashboard/events?&order[eventPeriod.toDate]=desc&pagination=1&with=category,image")
    @Headers("authorization: @AccessToken", "accept: @metaJson")
    suspend fun getActualEvents(
        @Path("id") organizerId: OrganizerId,
        @Query("page") page: Int,
        @Query("limit") limit: Int? = 6,
    ): ResponseMetaData<List<Event>>

    /**
     * The limit of 5 is fixed in the URL, and no parameter can change it.
     */
    @GET("api/v2/organizers/{id}/vacancies?with=organizer,vacancyType,category&limit=5&order[selectionDeadline]=desc&status=300")
    @Headers("authorization: @AccessToken", "accept: @metaJson")
    suspend fun getOrganizationVacancies(
        @Path("id") organizerId: OrganizerId,
    ): ResponseMetaData<PersistentList<Vacancy>>

    /**
     * By default the same organizer id goes out twice, as the path segment and as the id query
     * (for example .../organizers/42/dashboard?id=42&authorization=true).
     */
    @GET("api/v2/organizers/{id}/dashboard")
    @Headers("authorization: @AccessToken", "accept: @metaJson")
    suspend fun getOrganizationDashboard(
        @Path("id") organizerId: OrganizerId,
        @Query("id") organizerIdQuery: OrganizerId = organizerId,
        @Query("authorization") authorization: Boolean = true,
    ): OrganizationDashboard

    /**
     * Repeats the dashboard convention of echoing the path id in the id query.
     */
    @GET("api/v2/organizers/{id}/dashboard/requests")
    @Headers("authorization: @AccessToken", "accept: @metaJson")
    suspend fun getOrganizationDashboardRequests(
        @Path("id") organizerId: OrganizerId,
        @Query("id") organizerIdQuery: OrganizerId = organizerId,
    ): OrganizationEventsData

    /**
     * A null organizerId drops the organizerId query entirely, because Retrofit skips null query
     * values. The result is a bare list with no paging metadata.
     */
    @GET("api/v2/reviews/organizer")
    @Headers("authorization: @AccessToken", "accept: @json")
    suspend fun getOrganizerReviews(
        @Query("organizerId") organizerId: Long?,
        @Query("page") page: Int,
        @Query("limit") limit: Int? = null,
    ): PersistentList<OrganizerCommentItem>

    /**
     * Request body for the first creation step. The type is sent as a raw string, not as an
     * OrganizationType.
     */
    data class CreateOrganizationDraftBody(
        @SerializedName("name") val name: String,
        @SerializedName("email") val email: String,
        @SerializedName("type") val type: String,
        @SerializedName("settlement") val settlement: Location,
        @SerializedName("receiveNewsletters") val receiveNewsletters: Boolean,
    )

    @Headers("authorization: @AccessToken", "accept: @json")
    @POST("api/v2/organizations")
    suspend fun createOrganizationDraft(
        @Body createOrganizationDraftBody: CreateOrganizationDraftBody,
    ): OrganizationDraft

    /**
     * Sends the whole editable profile in one PUT, so every non-null field of
     * UpdateOrganizationBody is written on each save.
     */
    @Headers("authorization: @AccessToken", "accept: @json")
    @PUT("api/v2/organizations/{id}")
    suspend fun updateOrganization(
        @Path("id") organizationId: OrganizationId,
        @Body updateOrganizationBody: UpdateOrganizationBody,
    ): OrganizationDraft

    /**
     * The path starts with '/', so Retrofit resolves it from the host root of the base URL and
     * drops any path the base URL carries. The relative "api/v2/..." paths in this interface are
     * resolved differently. Unit return means the response body is ignored.
     */
    @GET("/organizations/{id}/moderation")
    @Headers("authorization: @AccessToken", "accept: @json")
    suspend fun submitForModeration(
        @Path("id") organizationId: OrganizationId,
    )

    /**
     * Also root-relative, and it spells out api/v2 itself. The organization id is passed as a
     * plain Long query.
     */
    @GET("/api/v2/volunteers/organizer/activate")
    @Headers("authorization: @AccessToken", "accept: @json")
    suspend fun activatePhysicOrganization(
        @Query("id") organizationId: Long,
    )

    data class UpdateOrganizationBody(
        @SerializedName("iconFile") val logo: FileId?,
        @SerializedName("name") val name: String,
        @SerializedName("shortDescription") val shortDescription: String,
        @SerializedName("type") val type: String,
        @SerializedName("ogrn") val ogrn: String?,
        @SerializedName("settlement") val settlement: Location,
        @SerializedName("workTime") val workTime: List<WorkTime>,
        @SerializedName("telephone") val telephone: String,
        @SerializedName("email") val email: String,
        @SerializedName("socialMedia") val socialMedia: SocialMedia,
        @SerializedName("categories") val categories: List<String>,
        @SerializedName("description") val description: String,
        @SerializedName("results") val results: String?,
        @SerializedName("editableTags") val tags: List<String>?,
        @SerializedName("leader") val leader: Leader,
        @SerializedName("photos") val photos: List<String>,
        @SerializedName("videos") val videos: List<String>,
        @SerializedName("regulationDocs") val regulationDocs: List<String>,
        @SerializedName("presentationDocs") val presentationDocs: List<String>,
        @SerializedName("egrulDocs") val egrulDocs: List<String>,
        @SerializedName("volunteerActivityDocs") val volunteerActivityDocs: List<String>,
        @SerializedName("additionalDocs") val additionalDocs: List<String>,
    ) {
        // The days default only applies when the object is built from Kotlin, where it covers the
        // full Monday-to-Sunday range.
        data class WorkTime(
            @SerializedName("from") val from: String,
            @SerializedName("to") val to: String,
            @SerializedName("days") val days: String = "пн-вс",
        )

        // Only site may be null; vk, ok and telegram must always be given a string.
        data class SocialMedia(
            @SerializedName("site") val site: String?,
            @SerializedName("vk") val vk: String,
            @SerializedName("ok") val ok: String,
            @SerializedName("telegram") val telegram: String,
        )

        data class Leader(
            @SerializedName("volunteer") val volunteer: String?,
            @SerializedName("firstName") val firstName: String?,
        )
    }

    @GET("api/v2/organization_types")
    @Headers("authorization: @AccessToken", "accept: @json")
    suspend fun getOrganizationTypes(): PersistentList<OrganizationType>

    @GET("api/v2/volunteers/organizer/create/info")
    @Headers("authorization: @AccessToken", "accept: @json")
    suspend fun createOrganizationAttempt(): CreateOrganizationAttempt

    /**
     * The bracketed vl[query] key is URL-encoded by Retrofit. The defaults send an empty query
     * with a limit of 3, and the directors come back inside ResponseItems.
     */
    @GET("api/v2/frontend/volunteers/search")
    @Headers("authorization: @AccessToken", "accept: @json")
    suspend fun searchDirector(
        @Query("vl[query]") name: String = "",
        @Query("limit") limit: Int = 3,
    ): ResponseItems<PersistentList<Director>>
}
