/*
 * Declares a Retrofit interface of suspend calls to the vacancy, event and organizer endpoints,
 * together with the Gson-annotated bodies they send and receive. Every call sends the same two
 * fixed header strings from its @Headers annotation. Path ids and query values are filled in from
 * the method parameters. Calls that return nothing are only awaited for success. The nested data
 * classes pin their JSON key names with @SerializedName, so Kotlin property names can change
 * without changing the wire format.
 */
package ru.melrero.api.vacancy

import com.google.gson.annotations.SerializedName

import java.time.LocalDate
import java.time.ZonedDateTime

import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.PersistentSet

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

import ru.melrero.api.global.NullableField
import ru.melrero.api.organization.OrganizationBody
import ru.melrero.domain.CategoryId
import ru.melrero.domain.FileId
import ru.melrero.domain.UserId
import ru.melrero.domain.VacancyId
import ru.melrero.domain.common.organizer.OrganizerId
import ru.melrero.domain.events.EventId
import ru.melrero.domain.vacancy.CreateVacancyTaskRequest
import ru.melrero.domain.vacancy.Requirement
import ru.melrero.domain.vacancy.Vacancy
import ru.melrero.domain.vacancy.VacancyConditions
import ru.melrero.domain.vacancy.VacancyFields
import ru.melrero.domain.vacancy.VacancyFunctionality
import ru.melrero.domain.vacancy.VacancyFunctionalityData
import ru.melrero.domain.vacancy.VacancyRequest
import ru.melrero.domain.vacancy.VacancyRequestFieldContent
import ru.melrero.domain.vacancy.VacancyRequestFieldId
import ru.melrero.domain.vacancy.VacancyRequirements

/**
 * Retrofit builds the implementation from these annotations. On a non-2xx response a suspend call
 * throws instead of returning, and Unit-returning calls also discard any response body.
 */
interface VacancyApi {
    /**
     * The with list in the query string is part of the fixed path, so every load asks for the same
     * set of related data.
     */
    @Headers("authorization: @AccessToken", "accept: @json")
    @GET("api/v2/vacancies/{id}?&with=organizer,image,category,requirement,condition,event,url,task,course,all_requirements,edit_info")
    suspend fun getVacancy(@Path("id") id: VacancyId): Vacancy

    /**
     * The coordinates travel in the JSON body as latitude and longitude.
     */
    @Headers("authorization: @AccessToken", "accept: @json")
    @POST("api/v2/vacancy/{id}/checkin")
    suspend fun checkInByVacancy(
        @Path("id") vacancyId: VacancyId,
        @Body body: CheckInByVacancyBody,
    )

    /**
     * Sends the same CheckInByVacancyBody type as check-in, so both calls post an identical
     * coordinate shape.
     */
    @Headers("authorization: @AccessToken", "accept: @json")
    @POST("api/v2/vacancy/{id}/checkout")
    suspend fun checkOutByVacancy(
        @Path("id") vacancyId: VacancyId,
        @Body body: CheckInByVacancyBody,
    )

    /**
     * The id in the path is an organizer id, not a vacancy id. The three organizer lookups below
     * share this pattern.
     */
    @Headers("authorization: @AccessToken", "accept: @json")
    @GET("api/v2/organizers/{id}/request_fields")
    suspend fun getVacancyFields(
        @Path("id") organizerId: OrganizerId,
    ): PersistentList<VacancyFields>

    @Headers("authorization: @AccessToken", "accept: @json")
    @GET("api/v2/organizers/{id}/conditions")
    suspend fun getVacancyConditions(
        @Path("id") organizerId: OrganizerId,
    ): PersistentList<VacancyConditions>

    /**
     * The status filter is written into the path string, so callers cannot request a different
     * status through this method.
     */
    @Headers("authorization: @AccessToken", "accept: @json")
    @GET("api/v2/organizers/{id}/requirements?status=100")
    suspend fun getVacancyRequirements(
        @Path("id") organizerId: OrganizerId,
    ): PersistentList<VacancyRequirements>

    /**
     * The returned body carries only the new event's id, typed as EventId, which is the type
     * editEventRequest takes in its path.
     */
    @Headers("authorization: @AccessToken", "accept: @json")
    @POST("api/v2/events/create")
    suspend fun createEventRequest(
        @Body body: CreateEventRequestBody,
    ): CreateEventResponseBody

    /**
     * Reuses CreateEventRequestBody, so an edit sends the full event body rather than a partial
     * one.
     */
    @Headers("authorization: @AccessToken", "accept: @json")
    @PUT("/api/v2/events/{id}/update")
    suspend fun editEventRequest(
        @Path("id") id: EventId,
        @Body body: CreateEventRequestBody,
    )

    /**
     * Returns Unit, so the created vacancy's id is not read from the response here.
     */
    @Headers("authorization: @AccessToken", "accept: @json")
    @POST("api/v2/vacancy/create")
    suspend fun createVacancyRequest(
        @Body body: CreateVacancyRequestBody,
    )

    /**
     * Shares CreateVacancyRequestBody with creation, so any field added there is sent by both
     * calls.
     */
    @Headers("authorization: @AccessToken", "accept: @json")
    @PUT("api/v2/vacancy/{id}/update")
    suspend fun updateVacancyRequest(
        @Path("id") id: VacancyId,
        @Body body: CreateVacancyRequestBody,
    )

    /**
     * Retrofit binds parameters by annotation, not position, so the body coming before the path id
     * does not matter.
     */
    @Headers("authorization: @AccessToken", "accept: @json")
    @POST("api/v2/vacancy/{id}/request")
    suspend fun createVacancyRequests(
        @Body body: VacancyRequestBody,
        @Path("id") vacancyId: VacancyId,
    )

    @Headers("authorization: @AccessToken", "accept: @json")
    @GET("api/v2/vacancy/{id}/request")
    suspend fun getVacancyRequest(
        @Path("id") id: VacancyId,
    ): VacancyRequest

    /**
     * Both values are appended as query parameters, vacancy and volunteer, and the result may be
     * an empty list.
     */
    @Headers("authorization: @AccessToken", "accept: @json")
    @GET("api/v2/vacancy_requests/")
    suspend fun getVacancyRequestsByVolunteer(
        @Query("vacancy") vacancyId: VacancyId,
        @Query("volunteer") volunteerId: UserId,
    ): PersistentList<VacancyRequest>

    /**
     * The reason goes in the query string, where Retrofit URL-encodes it, because the request
     * sends no body.
     */
    @Headers("authorization: @AccessToken", "accept: @json")
    @DELETE("api/v2/vacancy/{id}/request/cancel")
    suspend fun cancelVacancyRequests(
        @Path("id") vacancyId: VacancyId,
        @Query("reason") reason: String,
    )

    @Headers("authorization: @AccessToken", "accept: @json")
    @POST("api/v2/vacancy_types")
    suspend fun createVacancyTaskRequest(
        @Body body: CreateVacancyTaskRequestBody,
    ): CreateVacancyTaskRequest

    @Headers("authorization: @AccessToken", "accept: @json")
    @GET("api/v2/vacancy_functionalities")
    suspend fun getVacancyFunctionalities(): PersistentList<VacancyFunctionality>

    @Headers("authorization: @AccessToken", "accept: @json")
    @GET("api/v2/participant_types")
    suspend fun getVariantTypes(): PersistentList<VacancyFunctionalityData.Types>

    data class CheckInByVacancyBody(
        val latitude: Double,
        val longitude: Double,
    )

    /**
     * The JSON keys here are snake_case (from_date, to_date), unlike the camelCase keys of the
     * event and vacancy creation bodies.
     */
    data class VacancyRequestBody(
        @SerializedName("periods") val periods: PersistentList<Period>,
        @SerializedName("fields") val fields: PersistentList<VacancyRequestField>,
        @SerializedName("requirements") val requirements: PersistentList<Requirement>,
    ) {
        data class Period(
            @SerializedName("from_date") val fromDate: LocalDate,
            @SerializedName("to_date") val toDate: LocalDate,
        )
        // The value is wrapped in NullableField rather than a plain nullable type, so a field's
        // content is sent through that wrapper.
        data class VacancyRequestField(
            @SerializedName("id") val id: VacancyRequestFieldId,
            @SerializedName("value") val value: NullableField<VacancyRequestFieldContent>,
        )
    }

    /**
     * Several properties default to null, so callers may omit them. Whether nulls appear in the
     * JSON then depends on how the Gson instance is configured. The Kotlin name isPrivate is
     * written under the key privateSelection.
     */
    data class CreateEventRequestBody(
        @SerializedName("status") val status: Int,
        @SerializedName("name") val name: String,
        @SerializedName("description") val description: String,
        @SerializedName("categories") val categories: PersistentSet<CategoryId>,
        @SerializedName("eventPeriod") val eventPeriod: EventPeriod,
        @SerializedName("eventPeriodPerDay") val eventPeriodPerDay: PersistentList<EventPeriod>,
        @SerializedName("selectionPeriod") val selectionPeriod: Any? = null,
        @SerializedName("imageFile") val imageFile: FileId?,
        @SerializedName("organizer") val organizer: OrganizerId?,
        @SerializedName("location") val location: Settlement?,
        @SerializedName("howToGetTo") val howToGetTo: Any? = null,
        @SerializedName("project") val project: Any? = null,
        @SerializedName("socialMedia") val socialMedia: OrganizationBody.Socials? = null,
        @SerializedName("privateSelection") val isPrivate: Boolean?,
        @SerializedName("online") val online: Boolean?,
        @SerializedName("photos") val photos: PersistentSet<FileId>?,
        @SerializedName("videos") val videos: PersistentSet<FileId>? = null,
    ) {
        /**
         * Every property is nullable with a null default, so Settlement() with no arguments is a
         * valid value. x and y are the only numeric fields.
         */
        data class Settlement(
            @SerializedName("title") val title: String? = null,
            @SerializedName("region") val region: String? = null,
            @SerializedName("municipality") val municipality: String? = null,
            @SerializedName("municipalityCode") val municipalityCode: String? = null,
            @SerializedName("settlement") val settlement: String? = null,
            @SerializedName("settlementCode") val settlementCode: String? = null,
            @SerializedName("settlementDistrict") val settlementDistrict: String? = null,
            @SerializedName("settlementDistrictCode") val settlementDistrictCode: String? = null,
            @SerializedName("street") val street: String? = null,
            @SerializedName("house") val house: String? = null,
            @SerializedName("flat") val flat: String? = null,
            @SerializedName("fias") val fias: String? = null,
            @SerializedName("country") val country: String? = null,
            @SerializedName("x") val x: Double? = null,
            @SerializedName("y") val y: Double? = null,
        )

        /**
         * Used both for the single overall eventPeriod and for each entry of eventPeriodPerDay.
         * Either end may be null.
         */
        data class EventPeriod(
            @SerializedName("startDate") val start: ZonedDateTime?,
            @SerializedName("endDate") val end: ZonedDateTime?,
        )
    }

    data class CreateEventResponseBody(
        @SerializedName("id") val id: EventId,
    )

    /**
     * typeId and eventId are plain Strings, unlike the typed ids elsewhere in this interface. The
     * eventPeriod property is sent under the key vacancyPeriod.
     */
    data class CreateVacancyRequestBody(
        @SerializedName("type") val typeId: String,
        @SerializedName("event") val eventId: String,
        @SerializedName("tasks") val tasks: PersistentList<String>?,
        @SerializedName("volunteerCount") val volunteerCount: Int?,
        @SerializedName("conditions") val conditions: PersistentList<String>,
        @SerializedName("description") val description: String,
        @SerializedName("requirements") val requirements: PersistentList<String>,
        @SerializedName("requestFields") val requestFields: PersistentList<String>,
        @SerializedName("recommendedEduCourses") val recommendedEduCourses: PersistentList<String>?,
        @SerializedName("vacancyPeriod") val eventPeriod: EventPeriod,
        @SerializedName("selectionPeriod") val selectionPeriod: EventPeriod? = null,
        @SerializedName("participant") val participant: Boolean,
    ) {
        /**
         * A separate type from CreateEventRequestBody.EventPeriod despite the identical shape, so
         * values of one cannot be passed where the other is expected.
         */
        data class EventPeriod(
            @SerializedName("startDate") val start: ZonedDateTime?,
            @SerializedName("endDate") val end: ZonedDateTime?,
        )
    }

    /**
     * Posted to the vacancy_types endpoint. The organizer may be null, while the title is always
     * required.
     */
    data class CreateVacancyTaskRequestBody(
        @SerializedName("organizer") val organizer: OrganizerId?,
        @SerializedName("title") val title: String,
    )
}
