/*
 * Declares the Retrofit service for the app's backend. Each suspend method is one HTTP call whose
 * URL Retrofit builds from the annotation's fixed path and query, plus the method's @Path, @Query,
 * @QueryMap, @Field and @Part arguments. The nested data classes are mostly JSON request bodies,
 * which Gson writes under their @SerializedName keys. A few, such as AuthorizationResponse, are
 * read back the same way. The token calls return the access and refresh tokens, and most other
 * calls declare an authorization header. Paged lists come back inside ResponseMetaData or a
 * similar wrapper, while unpaged ones are bare collections.
 */
package ru.melrero.api.overview

import android.net.Uri

import com.google.gson.annotations.SerializedName

import common.library.core.email.Email

import java.time.LocalDate
import java.time.ZonedDateTime

import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.PersistentSet

import okhttp3.MultipartBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

import ru.melrero.api.Country
import ru.melrero.api.GrantType
import ru.melrero.api.common.dto.LocationResponse
import ru.melrero.api.events.dto.EventListResponse
import ru.melrero.api.events.dto.EventListResponseOld
import ru.melrero.api.global.AddressResponse
import ru.melrero.api.global.ResponseItems
import ru.melrero.api.global.ResponseItemsFeatures
import ru.melrero.api.global.ResponseMetaData
import ru.melrero.api.global.SuggestionsResponse
import ru.melrero.api.knowledge_base.dto.KnowledgeBaseArticleInfoResponse
import ru.melrero.api.knowledge_base.dto.KnowledgeBaseArticleResponse
import ru.melrero.api.knowledge_base.dto.KnowledgeBaseCategoryResponse
import ru.melrero.api.knowledge_base.dto.KnowledgeBaseSectionResponse
import ru.melrero.api.notifications.dto.NotificationSettingsResponse
import ru.melrero.domain.AccessToken
import ru.melrero.domain.Category
import ru.melrero.domain.CategoryId
import ru.melrero.domain.CrmEvent
import ru.melrero.domain.CrmVacancyRequest
import ru.melrero.domain.ExpirationTime
import ru.melrero.domain.FiasId
import ru.melrero.domain.File
import ru.melrero.domain.FileUpload
import ru.melrero.domain.HelpType
import ru.melrero.domain.MapLocation
import ru.melrero.domain.OnlineStatus
import ru.melrero.domain.Organization
import ru.melrero.domain.OrganizationId
import ru.melrero.domain.OrganizerTypeId
import ru.melrero.domain.RefreshToken
import ru.melrero.domain.ReviewAboutVolunteer
import ru.melrero.domain.Tag
import ru.melrero.domain.UserId
import ru.melrero.domain.Vacancy
import ru.melrero.domain.VacancyId
import ru.melrero.domain.VerificationStatus
import ru.melrero.domain.common.Banner
import ru.melrero.domain.common.organizer.Organizer
import ru.melrero.domain.common.organizer.OrganizerId
import ru.melrero.domain.common.vacancy.VacancyRequest
import ru.melrero.domain.courses.Course
import ru.melrero.domain.events.Event
import ru.melrero.domain.events.EventDetails
import ru.melrero.domain.events.EventId
import ru.melrero.domain.events.EventMapLocation
import ru.melrero.domain.events.MapEvent
import ru.melrero.domain.notifications.Notification
import ru.melrero.domain.notifications.NotificationType
import ru.melrero.domain.vacancy.VacancyRequirements

interface OverviewApi {

    /* organizations */
    @GET("api/v2/organizations?with=organizer&organizer.status=200")
    @Headers("authorization: @AccessToken", "accept: @metaJson")
    suspend fun getOrganizations(
        @Query("page") page: Int,
        @Query("categories[]") categories: PersistentSet<CategoryId>,
        @Query("location") location: ru.melrero.domain.common.Location?,
        @Query("verificationStatus") verificationStatus: VerificationStatus?,
    ): ResponseMetaData<PersistentList<Organization>>

    /**
     * Uses the same endpoint and fixed filters as getOrganizations, but takes no page argument.
     * Its location and verificationStatus are non-null, so both filters reach the query string on
     * every call.
     */
    @GET("api/v2/organizations?with=organizer&organizer.status=200")
    @Headers("authorization: @AccessToken", "accept: @metaJson")
    suspend fun getOrganizationsByFilter(
        @Query("categories[]") categories: PersistentSet<CategoryId>,
        @Query("location") location: ru.melrero.domain.common.Location,
        @Query("verificationStatus") verificationStatus: VerificationStatus,
    ): ResponseMetaData<PersistentList<Organization>>

    /**
     * This is the organization overload of saveCategories. The volunteer overload below shares the
     * same body type, and Kotlin picks between them by the argument type, OrganizationId or
     * UserId. The leading slash makes this path resolve from the host root, unlike the relative
     * api/v2 paths. The merge-patch+json content type means that keys missing from the body leave
     * the stored values unchanged, while an explicit null clears one.
     */
    @PATCH("/api/v2/organizations/{id}")
    @Headers("authorization: @AccessToken", "accept: @json", "Content-Type: application/merge-patch+json")
    suspend fun saveCategories(
        @Path("id") organizationId: OrganizationId,
        @Body request: SaveCategoriesRequest,
    )

    /**
     * The property names differ from the JSON keys: hasMedicalHistory is sent as medicalBook and
     * hasDriverLicense as driverLicense. Under Gson's default settings a null Boolean is left out
     * of the JSON. Under merge-patch that leaves the flag untouched, while true or false
     * overwrites it.
     */
    data class SaveCategoriesRequest(
        @SerializedName("categories") val categories: PersistentSet<CategoryId>,
        @SerializedName("medicalBook") val hasMedicalHistory: Boolean?,
        @SerializedName("driverLicense") val hasDriverLicense: Boolean?,
    )

    /* volunteers */
    @Headers("authorization: @AccessToken", "accept: @json")
    @Multipart
    @POST("/document/upload")
    suspend fun uploadFiles(@Part image: MultipartBody.Part?): FileUpload

    @DELETE("api/v2/volunteers/{id}")
    @Headers("authorization: @AccessToken", "accept: @json")
    suspend fun deleteVolunteer(
        @Path("id") userId: UserId,
        @Query("reason") reason: String,
    )

    /**
     * This is the volunteer overload of saveCategories. It sends the same SaveCategoriesRequest
     * with the merge-patch content type, but its relative path targets the volunteers resource by
     * UserId.
     */
    @PATCH("api/v2/volunteers/{id}")
    @Headers("authorization: @AccessToken", "accept: @json", "Content-Type: application/merge-patch+json")
    suspend fun saveCategories(
        @Path("id") userId: UserId,
        @Body request: SaveCategoriesRequest,
    )

    /**
     * The fixed order parameter returns reviews sorted by rating date, newest first, with image
     * and event joined. volunteerId is a raw Long rather than a UserId, and a null limit is left
     * out of the query.
     */
    @GET("api/v2/reviews/volunteer?with=image,event&order[volunteerReview.ratingDate]=desc")
    @Headers("authorization: @AccessToken", "accept: @metaJson")
    suspend fun getReviewsAboutVolunteer(
        @Query("volunteer.id") volunteerId: Long,
        @Query("page") page: Int,
        @Query("limit") limit: Int? = null,
    ): ResponseMetaData<PersistentList<ReviewAboutVolunteer>>

    /**
     * Общий метод для получения значения интервала активности уведомлений пользователя (без дифференциации по типу уведомления)
     *
     * @param userId - идентификатор пользователя
     * @return [NotificationSettingsResponse]
     */
    @GET("api/v2/volunteers/{id}/push-settings")
    @Headers("authorization: @AccessToken", "accept: @json")
    suspend fun getNotificationsPushSettings(
        @Path("id") userId: UserId,
    ): NotificationSettingsResponse

    /**
     * Общий метод для управления включения уведомлений пользователя (без дифференциации по типу уведомления)
     *
     * @param userId - идентификатор пользователя
     */
    @PUT("api/v2/volunteers/{id}/push-settings")
    @Headers("authorization: @AccessToken", "accept: @json")
    suspend fun savePushNotificationsSettings(
        @Path("id") userId: UserId,
        @Body request: SaveNotificationsSettingsRequest,
    )

    /**
     * Метод для получения настроек всех типов уведомлений пользователя
     *
     * @param userId - идентификатор пользователя
     * @return NotificationSettingsResponse
     */
    @GET("api/v2/volunteers/{id}/notification-settings")
    @Headers("authorization: @AccessToken", "accept: @json")
    suspend fun getNotificationsSettings(
        @Path("id") userId: UserId,
    ): NotificationSettingsResponse

    /**
     * Метод для управления настройками уведомлений пользователя (по типам событий)
     *
     * @param userId идентификатор пользователя
     * @param request тип уведомления и его состояние
     */
    @PUT("api/v2/volunteers/{id}/notification-settings")
    @Headers("authorization: @AccessToken", "accept: @json")
    suspend fun saveNotificationsSettings(
        @Path("id") userId: UserId,
        @Body request: SaveNotificationsSettingsRequest,
    )

    /**
     * This body is shared by savePushNotificationsSettings and saveNotificationsSettings.
     * isChecked is sent under the key active next to the type, so switching one type off sends
     * {"type": <type>, "active": false}.
     */
    data class SaveNotificationsSettingsRequest(
        @SerializedName("type") val notificationType: NotificationType,
        @SerializedName("active") val isChecked: Boolean,
    )

    /**
     * Авторизация пользователя
     * @param scope         предоставление доступа к действиям пользователя,
     *                      которые, сервер в случае успешной авторизации пользователя,
     *                      согласился предоставить приложению
     */
    @FormUrlEncoded
    @POST("/token")
    suspend fun authorize(
        @Field("username") email: Email,
        @Field("password") password: String,
        @Field("grant_type") grantType: GrantType = GrantType.Password,
        @Field("client_id") clientId: String,
        @Field("client_secret") clientSecret: String,
        @Field("scope") scope: String = "user:info",
    ): AuthorizationResponse

    /**
     * Social login on the same /token form endpoint as authorize, so both return
     * AuthorizationResponse. grant_type defaults to GrantType.Social, scope to user:info and
     * redirect_uri to a fixed callback. remoteToken defaults to null, and then the field is left
     * out of the form body. Neither token call declares an authorization header.
     */
    @FormUrlEncoded
    @POST("/token")
    suspend fun authorizeBySocialNetwork(
        @Field("grant_type") grantType: GrantType = GrantType.Social,
        @Field("client_id") clientId: String,
        @Field("client_secret") clientSecret: String,
        @Field("scope") scope: String = "user:info",
        @Field("remote_id") remoteId: String,
        @Field("social_type") socialType: String,
        @Field("redirect_uri") redirect: String = "onfcv://callback/mobile",
        @Field("remote_token") remoteToken: String? = null,
    ): AuthorizationResponse

    /**
     * Gson fills these properties from snake_case keys: volunteer_id goes into id, access_token
     * into accessToken, expires_in into expiresIn and refresh_token into refreshToken. All four
     * are non-null types and arrive together in one reply.
     */
    data class AuthorizationResponse(
        @SerializedName("volunteer_id") val id: UserId,
        @SerializedName("access_token") val accessToken: AccessToken,
        @SerializedName("expires_in") val expiresIn: ExpirationTime,
        @SerializedName("refresh_token") val refreshToken: RefreshToken,
    )

    /**
     * Returns the raw Response, so a non-2xx status comes back as a value the caller can inspect
     * instead of throwing. The Any body type leaves the reply's JSON untyped. createUnderagedUser
     * sends an identical request to the same path.
     */
    @Headers("authorization: @AccessToken", "accept: @metaJson")
    @POST("api/v2/users")
    suspend fun createUser(
        @Body body: CreateUserRequestBody,
    ): Response<Any>

    /**
     * создание несовершеннолетнего пользователя
     */
    @Headers("authorization: @AccessToken", "accept: @metaJson")
    @POST("api/v2/users")
    suspend fun createUnderagedUser(
        @Body body: CreateUserRequestBody,
    ): Response<Any>

    /**
     * The nested types hold the optional parts of sign-up. parentalConsent, remoteAuth and
     * settlement default to null, and under Gson's defaults they are then omitted. email and
     * password are nullable too, so a sign-up can carry remoteAuth without a password. birthdate
     * is sent under the key birthday, and how the ZonedDateTime is written depends on the adapters
     * registered with Gson.
     */
    data class CreateUserRequestBody(
        @SerializedName("firstName") val firstName: String,
        @SerializedName("lastName") val lastName: String,
        @SerializedName("email") val email: String?,
        @SerializedName("password") val password: String?,
        @SerializedName("latitude") val latitude: Double?,
        @SerializedName("longitude") val longitude: Double?,
        @SerializedName("settlement") val settlement: Settlement? = null,
        @SerializedName("birthday") val birthdate: ZonedDateTime,
        @SerializedName("parentalConsent") val parentalConsent: ParentalConsent? = null,
        @SerializedName("remoteAuth") val remoteAuth: RemoteAuthBody? = null,
        @SerializedName("categories") val categories: PersistentSet<CategoryId>,
        @SerializedName("receiveNewsletters") val isReceiveNewsletters: Boolean,
    ) {
        // Fields without @SerializedName go out under their Kotlin property names, per Gson's
        // default naming. The one exception is birthCertificateNumber, which is written as
        // birthCertificate. All five fields are required non-null strings.
        data class ParentalConsent(
            val firstName: String,
            val lastName: String,
            val passportSeries: String,
            val passportNumber: String,
            @SerializedName("birthCertificate") val birthCertificateNumber: String,
        )

        // Carries the external login's type and remoteId together with an emailConfirmed flag. All
        // three are required.
        data class RemoteAuthBody(
            @SerializedName("type") val type: String,
            @SerializedName("remoteId") val remoteId: String,
            @SerializedName("emailConfirmed") val emailConfirmed: Boolean,
        )

        // Every field is nullable with a null default, so callers set only what they have. For
        // example, Settlement(title = t, fias = f) produces JSON with just the keys title and fias
        // under Gson's defaults. region is the only field sent under a snake_case key,
        // region_kladr_id. x and y are Doubles.
        data class Settlement(
            @SerializedName("title") val title: String? = null,
            @SerializedName("region_kladr_id") val region: String? = null,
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
    }

    /**
     * Общий метод для установки значения интервала активности уведомлений пользователя (без дифференциации по типу уведомления)
     *
     * @param userId - идентификатор пользователя
     */
    @Headers("authorization: @AccessToken", "accept: @json")
    @PUT("api/v2/volunteers/{id}/push-settings")
    suspend fun savePushNotificationsTimeInterval(
        @Path("id") userId: UserId,
        @Body request: SavePushNotificationsTimeIntervalRequest,
    )

    /**
     * Sent to the same push-settings PUT endpoint as savePushNotificationsSettings, but this body
     * adds a time window. type defaults to "push" and active to true, so a caller usually passes
     * only sendAfterTime and sendBeforeTime.
     */
    data class SavePushNotificationsTimeIntervalRequest(
        @SerializedName("type") val type: String = "push",
        @SerializedName("active") val active: Boolean = true,
        @SerializedName("sendAfterTime") val sendAfterTime: ZonedDateTime,
        @SerializedName("sendBeforeTime") val sendBeforeTime: ZonedDateTime,
    )

    /**
     * email для восстановления пароля
     */
    @Headers("authorization: @AccessToken", "accept: @json")
    @POST("api/v2/password_reset")
    suspend fun resetPassword(@Body body: ResetPasswordBody)

    /**
     * Wraps the single email value in a JSON object under the key email.
     */
    data class ResetPasswordBody(
        @SerializedName("email") val email: Email,
    )

    /**
     * пароль для установки нового пароля и change_password_token
     */
    @Headers("authorization: @AccessToken")
    @POST("api/v2/password_reset/set_password")
    suspend fun setNewPassword(@Body body: SetNewPasswordBody)

    /**
     * Sends the new password, the token and userId together in one JSON body to the set_password
     * route under password_reset. This call declares only the authorization header and no accept
     * header.
     */
    data class SetNewPasswordBody(
        @SerializedName("password") val password: String,
        @SerializedName("token") val token: String,
        @SerializedName("userId") val userId: UserId,
    )

    /* feed */
    @GET("api/v2/tags?type=700")
    @Headers("authorization: @AccessToken", "accept: @json")
    suspend fun getTags(): PersistentSet<Tag>

    /**
     * The fixed pagination=false returns the categories as a bare PersistentSet, not inside
     * ResponseMetaData. Elements that are equal under Category's equals appear once.
     */
    @GET("api/v2/categories?pagination=false")
    @Headers("authorization: @AccessToken", "accept: @json")
    suspend fun getCategories(): PersistentSet<Category>

    /**
     * Follows the same unpaged pattern as getCategories, for help categories decoded into
     * HelpType.
     */
    @GET("api/v2/help_categories?pagination=false")
    @Headers("authorization: @AccessToken", "accept: @json")
    suspend fun getHelpTypes(): PersistentSet<HelpType>

    /**
     * The old and current recommended-event calls hit the same URL with the same parameters. They
     * differ only in the response type Gson decodes into.
     */
    @GET("api/v2/frontend/events/mobile_app/main")
    @Headers(
        "authorization: @AccessToken",
        "accept: @metaJson",
    )
    /**
     * categories is nullable. A null set omits categories[] entirely, and an empty set also sends
     * none, so both produce the same query. coordinates is sent exactly as the caller formats the
     * String.
     */
    suspend fun getRecommendedEventsOld(
        @Query("categories[]") categories: PersistentSet<CategoryId>?,
        @Query("location") coordinates: String,
    ): EventListResponseOld

    /**
     * This is the counterpart of getRecommendedEventsOld, decoding the same reply into
     * EventListResponse.
     */
    @GET("api/v2/frontend/events/mobile_app/main")
    @Headers(
        "authorization: @AccessToken",
        "accept: @metaJson",
    )
    suspend fun getRecommendedEvents(
        @Query("categories[]") categories: PersistentSet<CategoryId>?,
        @Query("location") coordinates: String,
    ): EventListResponse

    @GET("api/v2/edu_courses")
    @Headers(
        "authorization: @AccessToken",
        "accept: @metaJson",
    )
    /**
     * per_page defaults to 5 and canBeRecommended to true, so both are always sent. A null limit
     * is omitted.
     */
    suspend fun getHomeCourses(
        @Query("page") page: Int,
        @Query("limit") limit: Int? = null,
        @Query("per_page") perPage: Int = 5,
        @Query("canBeRecommended") canBeRecommended: Boolean = true,
    ): ResponseMetaData<PersistentList<Course>>

    @GET("api/v2/edu_courses")
    @Headers(
        "authorization: @AccessToken",
        "accept: @metaJson",
    )
    /**
     * Same request as getHomeCourses but without the per_page parameter. Only page,
     * canBeRecommended and an optional limit are sent.
     */
    suspend fun getHomeCoursesIfAuthorized(
        @Query("page") page: Int,
        @Query("limit") limit: Int? = null,
        @Query("canBeRecommended") canBeRecommended: Boolean = true,
    ): ResponseMetaData<PersistentList<Course>>

    /**
     * The URL fixes limit=5 and joins vacancyType, organizer, category and requirement. Only the
     * location string varies from call to call.
     */
    @GET("api/v2/vacancies/actual?limit=5&with=vacancyType,organizer,category,requirement")
    @Headers("authorization: @AccessToken", "accept: @metaJson")
    suspend fun getHomeActualVacancies(
        @Query("location") coordinates: String,
    ): ResponseMetaData<PersistentList<Vacancy>>

    @GET("api/v2/vacancies?limit=0&with=vacancyType,organizer,category,requirement&status=300")
    @Headers(
        "authorization: @AccessToken",
        "accept: @metaJson",
    )
    /**
     * The URL fixes limit=0 and a status filter. The method takes no arguments, so every call
     * sends the identical URL.
     */
    suspend fun getHomeVacancies(): ResponseMetaData<PersistentList<Vacancy>>

    @GET("api/v2/organizers?limit=3&with=iconFile&type=organization&status=200")
    @Headers(
        "authorization: @AccessToken",
        "accept: @metaJson",
    )
    /**
     * Asks for at most three organizers, filtered by a fixed type and status, with their icon file
     * joined. Takes no arguments.
     */
    suspend fun getHomeOrganizers(): ResponseMetaData<PersistentList<Organizer>>

    @GET("api/v2/events/recommended")
    @Headers(
        "authorization: @AccessToken",
        "accept: @metaJson",
    )
    /**
     * Paged recommended events. Unlike the other event lists, this one takes no category or
     * location filter, and a null limit is omitted.
     */
    suspend fun getHomeRecommendedEvents(
        @Query("page") page: Int,
        @Query("limit") limit: Int? = null,
    ): ResponseMetaData<List<Event>>

    /**
     * The fixed query orders events by the end of the selection period, newest first, limits them
     * to one status and joins category and image.
     */
    @GET("api/v2/events?with=category,image&order[selectionPeriod.toDate]=desc&status=300")
    @Headers(
        "authorization: @AccessToken",
        "accept: @metaJson",
    )
    /**
     * For example, a two-element categories set adds two categories[] parameters and an empty tags
     * list adds no e[tags][]. A map of "age" to 14 adds age=14. location and online are added only
     * when they are non-null.
     */
    suspend fun getEvents(
        @Query("page") page: Int,
        @Query("categories[]") categories: Set<CategoryId>?,
        @Query("e[tags][]") tags: List<Long>,
        @QueryMap map: Map<String, Int>,
        @Query("location") coordinates: String?,
        @Query("online") onlineStatus: OnlineStatus?,
        @Query("limit") limit: Int? = null,
    ): ResponseMetaData<List<Event>>

    @GET("api/v2/frontend/events/search?d_c=1&d_s=1")
    @Headers(
        "authorization: @AccessToken",
        "accept: @metaJson",
    )
    /**
     * Accepts the same filters as getEvents, plus requirementIds sent as repeated requirements
     * parameters, which are dropped when null. The d_c and d_s values are fixed in the URL. The
     * reply is decoded as ResponseItems rather than ResponseMetaData.
     */
    suspend fun getNearestEvents(
        @Query("page") page: Int,
        @Query("categories[]") categories: Set<CategoryId>?,
        @Query("e[tags][]") tags: List<Long>,
        @Query("requirements") requirementIds: Set<Long>?,
        @QueryMap map: Map<String, Int>,
        @Query("location") coordinates: String?,
        @Query("limit") limit: Int? = null,
        @Query("online") onlineStatus: OnlineStatus?,
    ): ResponseItems<List<Event>>

    @GET("api/v2/events/{id}?with=image")
    @Headers(
        "authorization: @AccessToken",
        "accept: @json",
    )
    /**
     * Takes the event id as a plain String rather than an EventId and returns a MapEvent with its
     * image joined.
     */
    suspend fun getMapEvent(@Path("id") id: String): MapEvent

    /**
     * Получение списка событий по ID для отображения их на карте
     */
    @GET("api/v2/events?with=image")
    @Headers(
        "authorization: @AccessToken",
        "accept: @metaJson",
    )
    /**
     * Batch lookup for map markers. Each id in ids becomes its own id[] parameter, and limit
     * defaults to 16 with pagination 1. At 16 per page, 40 matching events span pages 1 to 3 (16,
     * 16, 8). An empty set sends no id[] filter at all.
     */
    suspend fun getMultipleMapEvents(
        @Query("page") page: Int,
        @Query("limit") limit: Int = 16,
        @Query("pagination") pagination: Int = 1,
        @Query("id[]") ids: PersistentSet<EventId>,
    ): ResponseMetaData<PersistentList<MapEvent>>

    /**
     * Reads one tag from the tags resource by a raw Long id and returns a Tag.
     */
    @GET("api/v2/tags/{id}")
    @Headers("authorization: @AccessToken", "accept: @json")
    suspend fun getCategory(@Path("id") categoryId: Long): Tag

    /**
     * perPage is sent under the query key limit. categories and coordinates are optional and
     * dropped when null.
     */
    @GET("api/v2/events/actual?with=category,image")
    @Headers("authorization: @AccessToken", "accept: @metaJson")
    suspend fun getActualEvents(
        @Query("page") page: Int,
        @Query("limit") perPage: Int,
        @Query("categories[]") categories: PersistentSet<CategoryId>?,
        @Query("location") coordinates: String?,
    ): ResponseMetaData<List<Event>>

    /**
     * Получение событий
     */
    @GET("api/v2/frontend/events/search/map/items?t=e&d_c=1&d_s=1")
    @Headers(
        "authorization: @AccessToken",
        "accept: @metaJson",
    )
    /**
     * Returns map points inside ResponseItemsFeatures. The t, d_c and d_s values are fixed in the
     * URL, and only location varies; it is omitted when null.
     */
    suspend fun getMapNearestEvents(
        @Query("location") coordinates: String?,
    ): ResponseItemsFeatures<PersistentList<MapLocation>>

    /**
     * Поиск по событиям
     *
     * @param fromDate    дата начала события
     * @param toDate      дата завершения события
     * @param location    местоположение
     * @param query       текст поискового запроса
     * @param tags        массив id выбранных тегов (Возраст, особенности события и др.)
     */
    @GET("api/v2/events/search/map")
    @Headers("authorization: @AccessToken", "accept: @metaJson")
    suspend fun searchMapEventsOld(
        @Query("from_date") fromDate: LocalDate,
        @Query("to_date") toDate: LocalDate?,
        @Query("location") location: String,
        @Query("query") query: String?,
        @Query("radius") radius: Int?,
        @Query("age") ageRestriction: Int?,
        @Query("tags[]") tags: List<Long>,
        @Query("categories[]") categories: Set<CategoryId>,
    ): PersistentList<EventMapLocation>

    /**
     * Same request as searchMapEventsOld, but decoded into ResponseMetaData instead of a bare
     * list. fromDate is required, while toDate, query, radius and age are dropped when null. tags
     * and categories add one parameter per element.
     */
    @GET("api/v2/events/search/map")
    @Headers("authorization: @AccessToken", "accept: @metaJson")
    suspend fun searchMapEvents(
        @Query("from_date") fromDate: LocalDate,
        @Query("to_date") toDate: LocalDate?,
        @Query("location") location: String,
        @Query("query") query: String?,
        @Query("radius") radius: Int?,
        @Query("age") ageRestriction: Int?,
        @Query("tags[]") tags: List<Long>,
        @Query("categories[]") categories: Set<CategoryId>,
    ): ResponseMetaData<PersistentList<EventMapLocation>>

    /**
     * The fixed URL filters by participant=1 and a status, orders by selection deadline newest
     * first, and joins tag, category, requirement, condition and organizer. Only the event, the
     * page and the status argument come from the call.
     */
    @GET(
        "api/v2/vacancies?order[selectionDeadline]=desc" +
                "&with=tag," +
                "category," +
                "requirement," +
                "condition," +
                "organizer" +
                "&participant=1" +
                "&status=300"
    )
    @Headers(
        "authorization: @AccessToken",
        "accept: @metaJson",
    )
    suspend fun getEventParticipantVacancies(
        @Query("event") eventId: EventId,
        @Query("page") page: Int,
        @Query("status") status: String = "300",
    ): ResponseMetaData<PersistentList<Vacancy>>

    @GET("api/v2/vacancies?order[id]=asc&with=tag,category,requirement,condition,organizer")
    @Headers(
        "authorization: @AccessToken",
        "accept: @metaJson",
    )
    /**
     * Orders vacancies by ascending id rather than by deadline. status defaults to "300", and a
     * null limit is omitted.
     */
    suspend fun getEventVacancies(
        @Query("event") eventId: EventId,
        @Query("page") page: Int,
        @Query("status") status: String = "300",
        @Query("limit") limit: Int? = null,
    ): ResponseMetaData<PersistentList<Vacancy>>

    /**
     * получение информации о событии
     */
    @GET("api/v2/events/{id}?with=category,image,tag,organizer,url,edit_info,docs")
    @Headers("authorization: @AccessToken", "accept: @json")
    suspend fun getEvent(@Path("id") id: EventId): EventDetails

    /**
     * Returns the organizer's events ordered first by event end date and then by selection end
     * date, both descending. categories and onlineStatus are optional filters, dropped when null.
     */
    @GET("api/v2/organizers/{id}/events?with=category,image&status=300&order[eventPeriod.toDate]=desc&order[selectionPeriod.toDate]=desc")
    @Headers(
        "authorization: @AccessToken",
        "accept: @metaJson",
    )
    suspend fun getOrganizationEvents(
        @Path("id") organizerId: OrganizerId,
        @Query("page") page: Int,
        @Query("categories[]") categories: Set<CategoryId>?,
        @Query("online") onlineStatus: OnlineStatus?,
        @Query("limit") limit: Int? = null,
    ): ResponseMetaData<List<Event>>

    /**
     * Отправка отзыва о событии
     */
    @Headers("authorization: @AccessToken", "accept: @json")
    @PUT("api/v2/vacancy_request/{id}/review/volunteer/create")
    suspend fun setVacancyReview(
        @Path("id") vacancyId: VacancyId,
        @Body setVacancyReview: SetVacancyReview,
    )

    /**
     * Body for setVacancyReview, with an Int rating, a free-text comment and the hours as a Float,
     * e.g. {"rating": 4, "comment": "...", "hours": 2.5}.
     */
    data class SetVacancyReview(
        @SerializedName("rating") val rating: Int,
        @SerializedName("comment") val comment: String,
        @SerializedName("hours") val hours: Float,
    )

    /**
     * Bulk counterpart of setVacancyReview. It posts SetVacancyReviewMass to the vacancy's CRM
     * hours route and decodes the reply as a list of CrmVacancyRequest.
     */
    @POST("api/v2/vacancy/{id}/crm/hours/mass")
    @Headers("authorization: @AccessToken", "accept: @json")
    suspend fun setVacancyReviewMass(
        @Path("id") vacancyId: VacancyId,
        @Body setVacancyReview: SetVacancyReviewMass,
    ): PersistentList<CrmVacancyRequest>

    /**
     * Selects requests either by explicit ids or by the allIds flag together with excludedIds. It
     * carries one rating, hours value and comment for the whole selection. All six fields are
     * non-null, so empty lists go out as [].
     */
    data class SetVacancyReviewMass(
        @SerializedName("ids") val ids: List<Long>,
        @SerializedName("allIds") val allIds: Boolean,
        @SerializedName("excludedIds") val excludedIds: List<Long>,
        @SerializedName("rating") val rating: Int,
        @SerializedName("hours") val hours: Float,
        @SerializedName("comment") val comment: String,
    )

    /**
     * Holds only an hours value, serialized as {"hours": <float>}.
     */
    data class SetVacancyRequest(
        @SerializedName("hours") val hours: Float,
    )

    /**
     * The fixed pagination=1 and limit=10 page through ten requests at a time. statuses adds one
     * status[] per element, so an empty set sends none. fromDate and toDate are plain Strings,
     * dropped when null. participant is sent as true or false.
     */
    @GET("api/v2/vacancy_requests/actual?with=vacancy,category,event,image,additional-info&pagination=1&limit=10")
    @Headers("authorization: @AccessToken", "accept: @metaJson")
    suspend fun getMyVacancyRequests(
        @Query("volunteer") id: UserId,
        @Query("participant") participant: Boolean,
        @Query("from_date") fromDate: String?,
        @Query("to_date") toDate: String?,
        @Query("page") page: Int,
        @Query("status[]") statuses: Set<Int>,
    ): ResponseMetaData<PersistentList<VacancyRequest>>

    @GET("api/v2/vacancy_requests/actual?with=vacancy,category,event,image&today=1&pagination=0&participant=true")
    @Headers(
        "authorization: @AccessToken",
        "accept: @json",
    )
    /**
     * One of four unpaged calls on the same URL that differ only in today and participant. This
     * one uses today=1 and participant=true. getVacancyRequests uses 0 and false,
     * getVacancyOnReviewRequests 1 and false, and getVacancyToVisitRequests 0 and true. With
     * pagination=0 the reply is a bare list.
     */
    suspend fun getNowVacancyRequests(
        @Query("volunteer") id: UserId,
    ): PersistentList<VacancyRequest>

    /**
     * Загрузка баннеров для отображения на экране
     */
    @GET("api/v2/banners/actual")
    @Headers(
        "authorization: @AccessToken",
        "accept: @json",
    )
    /**
     * Takes no arguments and returns the banners as a bare list with no paging wrapper.
     */
    suspend fun getActualBanners(): PersistentList<Banner>

    @GET("https://suggestions.dadata.ru/suggestions/api/4_1/rs/geolocate/address")
    @Headers("authorization: @Token", "accept: @json")
    suspend fun getAddressSuggestionLocation(
        @Query("lat") latitude: Double,
        @Query("lon") longitude: Double,
    ): SuggestionsResponse<AddressResponse>

    /**
     * Same external service and headers as the geolocate call, but the search text travels in a
     * JSON POST body built from AddressSuggestionBody.
     */
    @POST("https://suggestions.dadata.ru/suggestions/api/4_1/rs/suggest/address")
    @Headers("authorization: @Token", "accept: @json")
    suspend fun getAddressSuggestionQuery(
        @Body addressSuggestionBody: AddressSuggestionBody,
    ): SuggestionsResponse<AddressResponse>

    /**
     * The defaults narrow the suggestions: fromBound and toBound wrap "city" and "settlement" in
     * Value. So AddressSuggestionBody("abc") serializes as
     * {"query":"abc","from_bound":{"value":"city"},"to_bound":{"value":"settlement"}}, with
     * locations left out under Gson's defaults. Passing null for a bound drops that key.
     */
    data class AddressSuggestionBody(
        @SerializedName("query")
        val query: String,
        @SerializedName("from_bound")
        val fromBound: Value? = Value("city"),
        @SerializedName("to_bound")
        val toBound: Value? = Value("settlement"),
        @SerializedName("locations")
        val location: PersistentList<Location>? = null,
    ) {
        // country defaults to "*" while the other fields default to null, so Location() writes
        // only {"country":"*"} under Gson's defaults.
        data class Location(
            @SerializedName("country") val country: String? = "*",
            @SerializedName("street") val street: String? = null,
            @SerializedName("kladr_id") val kladrId: String? = null,
            @SerializedName("restrict_value") val restrictValue: Boolean? = null,
        )

        // Gives each bound the {"value": ...} object shape.
        data class Value(
            @SerializedName("value") val value: String,
        )
    }

    /**
     * The today=0, participant=false variant of the unpaged request lists described at
     * getNowVacancyRequests.
     */
    @GET("api/v2/vacancy_requests/actual?with=vacancy,category,event,image&today=0&pagination=0&participant=false")
    @Headers("authorization: @AccessToken", "accept: @json")
    suspend fun getVacancyRequests(
        @Query("volunteer") id: UserId,
    ): PersistentList<VacancyRequest>

    /**
     * The today=1, participant=false variant of the same unpaged request list.
     */
    @GET("api/v2/vacancy_requests/actual?with=vacancy,category,event,image&today=1&pagination=0&participant=false")
    @Headers("authorization: @AccessToken", "accept: @json")
    suspend fun getVacancyOnReviewRequests(
        @Query("volunteer") id: UserId,
    ): PersistentList<VacancyRequest>

    /**
     * The today=0, participant=true variant of the same unpaged request list.
     */
    @GET("api/v2/vacancy_requests/actual?with=vacancy,category,event,image&today=0&pagination=0&participant=true")
    @Headers("authorization: @AccessToken", "accept: @json")
    suspend fun getVacancyToVisitRequests(
        @Query("volunteer") id: UserId,
    ): PersistentList<VacancyRequest>

    /**
     * Paged actual vacancies, relative to the base URL. categories is non-null, and an empty set
     * sends no categories[] parameter. A null limit is omitted.
     */
    @GET("api/v2/vacancies/actual?with=vacancyType,organizer,category")
    @Headers("authorization: @AccessToken", "accept: @metaJson")
    suspend fun getActualVacancies(
        @Query("page") page: Int,
        @Query("location") coordinates: String,
        @Query("categories[]") categories: PersistentSet<CategoryId>,
        @Query("limit") limit: Int? = null,
    ): ResponseMetaData<PersistentList<Vacancy>>

    /**
     * Same parameters and joins as getActualVacancies, but the absolute URL sends the call to a
     * fixed host regardless of the configured base URL.
     */
    @GET("https://volunteers.example/api/v2/vacancies/actual?with=vacancyType,organizer,category")
    @Headers("authorization: @AccessToken", "accept: @metaJson")
    suspend fun getVacancies(
        @Query("page") page: Int,
        @Query("location") coordinates: String,
        @Query("categories[]") categories: PersistentSet<CategoryId>,
        @Query("limit") limit: Int? = null,
    ): ResponseMetaData<PersistentList<Vacancy>>

    /**
     * unread=true with limit=1 asks for at most one item. The raw Response lets the caller read
     * the status and metadata without an exception on error codes. rand defaults to
     * System.currentTimeMillis().toInt(), evaluated at each call, so the URL changes every
     * millisecond. toInt keeps only the low 32 bits: 4_294_967_297 ms becomes 1, and other values
     * can turn negative.
     */
    @GET("api/v2/notifications?mobileapp=1&unread=true&limit=1")
    @Headers("authorization: @AccessToken", "accept: @metaJson")
    suspend fun getNotificationsCount(
        @Query("user.volunteer") userId: UserId,
        @Query("rand") rand: Int = System.currentTimeMillis().toInt(),
    ): Response<ResponseMetaData<Any>>

    /**
     * Paged list with the fixed read=true filter. rand works as in getNotificationsCount, and
     * limit is omitted when null.
     */
    @GET("api/v2/notifications?mobileapp=1&read=true")
    @Headers("authorization: @AccessToken", "accept: @metaJson")
    suspend fun getNotifications(
        @Query("user.volunteer") userId: UserId,
        @Query("page") page: Int,
        @Query("rand") rand: Int = System.currentTimeMillis().toInt(),
        @Query("limit") limit: Int? = null,
    ): ResponseMetaData<List<Notification>>

    /**
     * Calls the address/ip endpoint with no arguments and decodes the reply as LocationResponse.
     */
    @GET("api/v2/address/ip")
    @Headers("authorization: @AccessToken", "accept: @json")
    suspend fun getCurrentSettlementByIp(): LocationResponse

    /**
     * current is declared non-null and new nullable, so the new entry may be missing from a reply.
     */
    data class GetCurrentSettlementResponse(
        @SerializedName("current") val current: ru.melrero.domain.common.Location,
        @SerializedName("new") val new: ru.melrero.domain.common.Location?,
    )

    /**
     * Поиск по организациям
     *
     * @param location          местоположение
     * @param query             текст поискового запроса
     * @param type              тип организаций
     * @param categories        категории организаций
     * @param map               дополнительные параметры
     * @return                  organisations list
     */
    @GET(
        "api/v2/organizers/search" +
                "?order[selectionDeadline]=desc" +
                "&with=assistants,vacancyType,organizer,category,regionalNetworkStatistics" +
                "&type=organization" +
                "&pagination=1" +
                "&limit=30"
    )
    @Headers(
        "authorization: @AccessToken",
        "accept: @metaJson",
    )
    /**
     * The fixed limit returns 30 results per page. query, fiasId, location and type are dropped
     * when null. categories adds one categories[] per element, and each map entry adds its own
     * parameter.
     */
    suspend fun searchOrganizers(
        @Query("page") page: Int,
        @Query("query") query: String?,
        @Query("location.fiasId") fiasId: FiasId?,
        @Query("location") location: String?,
        @Query("categories[]") categories: PersistentSet<CategoryId>,
        @Query("types[]") type: OrganizerTypeId?,
        @QueryMap map: Map<String, Int>,
    ): ResponseMetaData<PersistentList<Organizer>>

    /**
     * Поиск по вакансиям
     *
     * @param query             текст поискового запроса
     * @param requirementIds    требования для вакансии (Обучение и проверки)
     * @param limit             максимальное количество элементов на странице
     * @param fromDate          дата начала события
     * @param toDate            дата завершения события
     * @param categories        список идентификаторов выбранных категорий
     * @return                  vacancies list
     */
    @GET("api/v2/vacancies/search" +
            "?limit=10" +
            "&order[selectionDeadline]=desc" +
            "&with=url,event,organizer,tag,category,checkin" +
            "&status=300" +
            "&pagination=1"
    )
    @Headers(
        "authorization: @AccessToken",
        "accept: @metaJson",
    )
    /**
     * The fixed URL already sets limit=10, and a null limit argument is omitted, so then only the
     * fixed value is sent. categories and requirementIds are dropped when null, and requirementIds
     * defaults to null.
     */
    suspend fun searchVacancies(
        @Query("page") page: Int,
        @Query("query") query: String?,
        @Query("categories[]") categories: PersistentSet<CategoryId>?,
        @Query("requirements") requirementIds: PersistentSet<Long>? = null,
        @Query("limit") limit: Int? = null,
        @Query("from_date") fromDate: LocalDate?,
        @Query("to_date") toDate: LocalDate?,
    ): ResponseMetaData<PersistentList<Vacancy>>

    /**
     * Поиск по базе знаний
     *
     * @param search    текст поискового запроса
     * @param page      номер страницы (пагинации)
     * @param limit     максимальное количество элементов на странице
     */
    @GET("api/v2/kb/search")
    @Headers(
        "authorization: @AccessToken",
        "accept: @metaJson",
    )
    /**
     * Requires a search string. A null limit is omitted, and each page decodes as
     * KnowledgeBaseSectionResponse items.
     */
    suspend fun searchKnowledgeBase(
        @Query("query") search: String,
        @Query("page") page: Int,
        @Query("limit") limit: Int? = null,
    ): ResponseMetaData<PersistentList<KnowledgeBaseSectionResponse>>

    /**
     * The with value is percent-encoded in the fixed URL, where %2C%20 is a comma followed by a
     * space, and Retrofit keeps it as written. limit=16 is also fixed.
     */
    @GET("api/v2/events/search" +
            "?limit=16" +
            "&pagination=1" +
            "&mobile=1" +
            "&with=url%2C%20tag%2C%20organizer%2C%20image%2C%20category"
    )
    @Headers(
        "authorization: @AccessToken",
        "accept: @metaJson",
    )
    /**
     * page is nullable here and dropped when null. categories and tags are required collections
     * that add nothing when empty. onlineStatus is non-null, so it is always sent.
     */
    suspend fun searchEvents(
        @Query("page") page: Int?,
        @Query("query") search: String?,
        @Query("categories[]") categories: Set<CategoryId>,
        @Query("requirements") requirementIds: Set<Long>? = null,
        @Query("tags[]") tags: List<Long>,
        @QueryMap map: Map<String, Int>,
        @Query("from_date") fromDate: LocalDate?,
        @Query("to_date") toDate: LocalDate?,
        @Query("location.fiasId") fiasId: FiasId?,
        @Query("location") location: String? = null,
        @Query("online") onlineStatus: OnlineStatus,
        @Query("radius") radius: Int?,
        @Query("age") ageRestriction: Int?,
    ): ResponseMetaData<List<Event>>

    /**
     * reserveVacancy, acceptVacancy and rejectVacancy each POST to an action under
     * vacancy_request/{id}. Only rejectVacancy sends a body.
     */
    @Headers("authorization: @AccessToken", "accept: @json")
    @POST("api/v2/vacancy_request/{id}/reserve")
    suspend fun reserveVacancy(@Path("id") vacancyId: VacancyId)

    @Headers("authorization: @AccessToken", "accept: @json")
    @POST("api/v2/vacancy_request/{id}/accept")
    suspend fun acceptVacancy(@Path("id") vacancyId: VacancyId)

    @Headers("authorization: @AccessToken", "accept: @json")
    @POST("api/v2/vacancy_request/{id}/reject")
    suspend fun rejectVacancy(
        @Path("id") vacancyId: VacancyId,
        @Body request: RejectVacancyRequest,
    )

    /**
     * Carries the rejection reason as {"reason": ...}.
     */
    data class RejectVacancyRequest(
        @SerializedName("reason") val reason: String,
    )

    /**
     * Posts to the request's viewed action with no body. The id is a raw Long, and nothing is
     * decoded from the reply.
     */
    @Headers("authorization: @AccessToken", "accept: @metaJson")
    @POST("api/v2/vacancy_request/{id}/viewed")
    suspend fun removeMyVacancyRequest(@Path("id") vacancyId: Long)

    /**
     * Получение списка требований
     *
     * @param title     название требования
     * @return Список требований
     */
    @GET("api/v2/requirements")
    @Headers("authorization: @AccessToken", "accept: @json")
    suspend fun getRequirementId(
        @Query("title") title: String,
    ): PersistentList<VacancyRequirements>

    /**
     * Reads the CRM info for one entry under vacancy_requests. The path id is typed VacancyId.
     */
    @Headers("authorization: @AccessToken", "accept: @json")
    @GET("api/v2/vacancy_requests/{id}/crm/info")
    suspend fun getVacancyRequest(@Path("id") vacancyId: VacancyId): CrmVacancyRequest

    /**
     * Загружаем knowledge base категории
     */
    @GET("api/v2/kb_categories?with=kbSection%2Cimage")
    @Headers(
        "authorization: @AccessToken",
        "accept: @json",
    )
    suspend fun getKnowledgeBaseCategories(): List<KnowledgeBaseCategoryResponse>

    /**
     * Загружаем статьи knowledge base раздела
     */
    @GET("api/v2/kb_sections/{id}/articles" +
            "?with=kbSection,kbArticleBrief" +
            "&order[sortOrder]=asc"
    )
    @Headers(
        "authorization: @AccessToken",
        "accept: @metaJson",
    )
    /**
     * Returns the articles of one section, ordered by ascending sortOrder, with the section and
     * the brief joined. id is the section id as an Int, and a null limit is omitted.
     */
    suspend fun getKnowledgeBaseSections(
        @Path("id") id: Int,
        @Query("page") page: Int,
        @Query("limit") limit: Int? = null,
    ): ResponseMetaData<PersistentList<KnowledgeBaseSectionResponse>>

    /**
     * Загружаем knowledge base article
     */
    @GET("api/v2/kb_articles/{id}?with=kbArticleContent%2CkbArticleBrief%2CkbSection")
    @Headers("authorization: @AccessToken", "accept: @metaJson")
    suspend fun getKnowledgeBaseArticle(@Path("id") articleId: Int): KnowledgeBaseArticleResponse


    /**
     * Загружаем knowledge base articleInfo
     */
    @GET("api/v2/kb_articles/{id}/likes/info")
    @Headers("authorization: @AccessToken", "accept: @metaJson")
    suspend fun getKnowledgeBaseArticleInfo(@Path("id") articleId: Int): KnowledgeBaseArticleInfoResponse

    /**
     * Лайк, дизлайк knowledge base article
     */
    @GET("api/v2/kb_articles/{id}/likes/click")
    @Headers("authorization: @AccessToken", "accept: @metaJson")
    suspend fun likeKnowledgeBaseArticle(@Path("id") articleId: Int)

    /**
     * Выбор организации
     */
    @GET("api/v2/organization/{id}/assist/begin")
    @Headers("authorization: @AccessToken", "accept: @json")
    suspend fun joinToOrganization(
        @Path("id") organizationId: OrganizationId,
    )

    /**
     * Выход из организации
     */
    @GET("api/v2/organization/{id}/assist/end")
    @Headers("authorization: @AccessToken", "accept: @json")
    suspend fun leaveOrganization(
        @Path("id") organizationId: OrganizationId,
    )

    /**
     * Returns the organizer's vacancies ordered by selection deadline, newest first, with
     * vacancyType, organizer and category joined. status defaults to "300".
     */
    @GET("api/v2/organizers/{id}/vacancies" +
            "?order[selectionDeadline]=desc" +
            "&with=vacancyType," +
            "organizer," +
            "category"
    )
    @Headers("authorization: @AccessToken", "accept: @metaJson")
    suspend fun getOrganizationVacancies(
        @Path("id") organizerId: OrganizerId,
        @Query("page") page: Int,
        @Query("status") status: String = "300",
    ): ResponseMetaData<PersistentList<Vacancy>>

    /**
     * query defaults to null and is then omitted. limit defaults to 10, and passing null drops it
     * from the query.
     */
    @GET("api/v2/organizers/{id}/crm/events")
    @Headers("authorization: @AccessToken", "accept: @metaJson")
    suspend fun getCrmEvents(
        @Path("id") organizerId: OrganizerId,
        @Query("query") query: String? = null,
        @Query("page") page: Int,
        @Query("limit") limit: Int? = 10,
    ): ResponseMetaData<PersistentList<CrmEvent>>

    /**
     * Each element of status adds one status[] parameter, and a null list omits the filter. limit
     * defaults to 5.
     */
    @GET("api/v2/vacancies/{id}/crm/requests")
    @Headers("authorization: @AccessToken", "accept: @metaJson")
    suspend fun getCrmVacancyRequests(
        @Path("id") vacancyId: VacancyId,
        @Query("query") query: String? = null,
        @Query("page") page: Int,
        @Query("status[]") status: PersistentList<Int>? = null,
        @Query("limit") limit: Int? = 5,
    ): ResponseMetaData<PersistentList<CrmVacancyRequest>>

    /**
     * Takes the image as a nullable part. A null part adds nothing, so the multipart body has no
     * parts and OkHttp refuses to build it; uploadFiles behaves the same way. The reply decodes as
     * File.
     */
    @Headers("authorization: @AccessToken", "accept: @json")
    @Multipart
    @POST("api/v2/images")
    suspend fun uploadImage(
        @Part image: MultipartBody.Part?,
    ): File

    /**
     * для пользователя (Мои организации)
     */
    @GET("api/v2/volunteers/dashboard/organizers?with=url")
    @Headers(
        "authorization: @AccessToken",
        "accept: @metaJson",
    )
    /**
     * rand defaults to the truncated current time, as in getNotificationsCount, so the URL differs
     * from call to call. Pages decode as Organizer.
     */
    suspend fun getMyOrganizations(
        @Query("page") page: Int,
        @Query("rand") rand: Int = System.currentTimeMillis().toInt()
    ): ResponseMetaData<PersistentList<Organizer>>


    @GET("/api/v2/countries")
    @Headers(
        "authorization: @AccessToken",
        "accept: @metaJson",
    )
    /**
     * The leading slash resolves the path from the host root. pagination defaults to false and is
     * sent as "false".
     */
    suspend fun getAllCountries(
        @Query("pagination") pagination: Boolean = false,
    ): ResponseMetaData<PersistentList<Country>>

    /**
     * получение списка источников из онбоардинга
     */
    @GET("api/v2/on_boarding_sources")
    @Headers("accept: @json")
    suspend fun getOnboardingSources(): PersistentList<OnboardingSource>

    /**
     * Each source has an id, a title and an icon Uri. getOnboardingSources declares only an accept
     * header, with no authorization.
     */
    data class OnboardingSource(
        @SerializedName("icon") val icon: Uri,
        @SerializedName("id") val id: Int,
        @SerializedName("title") val title: String,
    )

    /**
     * сохранение результатов онбоардинга
     */
    @POST("api/v2/on_boarding_results")
    @Headers("authorization: @AccessToken", "accept: @json")
    suspend fun setOnboardingSources(
        @Body request: SetOnboardingSourcesBody,
    )

    /**
     * answer is a set of Any, so Gson writes each element by its runtime type. userId goes out
     * under the key volunteer.
     */
    data class SetOnboardingSourcesBody(
        @SerializedName("volunteer") val userId: UserId,
        @SerializedName("answer") val answer: PersistentSet<Any>,
    )
}
