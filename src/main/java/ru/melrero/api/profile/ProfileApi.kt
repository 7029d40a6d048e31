/*
 * Declares the Retrofit HTTP interface for a volunteer's own profile and other users' profiles,
 * along with the Gson-serialized request and response bodies those calls use. Each suspend method
 * maps to one endpoint: reads of the current user, certificates, trophies, reference lists and
 * bookmarks, and writes that PATCH, POST or PUT one of the nested data classes. Endpoints that
 * need the session put the authorization header in their static @Headers. The one getUserMe
 * overload that takes the header as a parameter sends the caller's value instead. Three write
 * methods share the PATCH volunteers/{id} endpoint and differ only in the body type they send.
 */
package ru.melrero.api.profile

import com.google.gson.annotations.SerializedName
import com.google.i18n.phonenumbers.Phonenumber

import common.library.android.input.InputChange
import common.library.core.email.Email
import common.library.core.personId.PersonId

import java.time.ZonedDateTime

import kotlinx.collections.immutable.PersistentList

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

import ru.melrero.api.comments.AwaitingReviewVacancy
import ru.melrero.api.comments.PostedVacancyReview
import ru.melrero.api.global.ResponseItems
import ru.melrero.api.global.ResponseMetaData
import ru.melrero.api.profile.dto.VolunteerCertificatesRequest
import ru.melrero.domain.Education
import ru.melrero.domain.EducationLevel
import ru.melrero.domain.EducationLevelId
import ru.melrero.domain.FileId
import ru.melrero.domain.Job
import ru.melrero.domain.Language
import ru.melrero.domain.LanguageLevel
import ru.melrero.domain.Passport
import ru.melrero.domain.TypeOfEmployment
import ru.melrero.domain.TypeOfEmploymentId
import ru.melrero.domain.UserId
import ru.melrero.domain.VacancyId
import ru.melrero.domain.common.Location
import ru.melrero.domain.common.vacancy.Vacancy
import ru.melrero.domain.events.Event
import ru.melrero.domain.events.EventId
import ru.melrero.domain.profile.Organization
import ru.melrero.domain.profile.User
import ru.melrero.domain.profile.VolunteerBook
import ru.melrero.domain.profile.achievements.certificate.Certificate
import ru.melrero.domain.profile.achievements.eduCertificate.EduCertificate
import ru.melrero.domain.profile.achievements.trophy.Trophy
import ru.melrero.domain.profile.achievements.trophy.TrophyGroup
import ru.melrero.domain.search.volunteer.Volunteer

/**
 * A proxy built from this interface also carries every method of FriendsApi and PostsApi, so
 * callers reach friends, posts and profile calls through one object.
 */
interface ProfileApi : FriendsApi, PostsApi {

    /**
     * The default rand is the clock in milliseconds cut to its low 32 bits, so it can be negative;
     * because it changes between calls, each call builds a different URL, and anything keyed on
     * the full URL cannot reuse a previous response.
     */
    @Headers("accept: @json", "authorization: @AccessToken")
    @GET("api/v2/auth/me?with=menu,plain_text,organizer,id,mobileApplicationStatistic,modals")
    suspend fun getUserMe(
        @Query("rand") rand: Int = System.currentTimeMillis().toInt(),
    ): User

    /**
     * This overload has no static authorization header and sends the token string the caller
     * passes instead. It asks only for the menu expansion, so fields that come from the other
     * expansions are not requested.
     */
    @Headers("accept: @json")
    @GET("api/v2/auth/me?with=menu")
    suspend fun getUserMe(
        @Header("Authorization") authorization: String,
    ): User

    /**
     * Because it returns Response, a non-2xx status does not throw; the caller must check
     * isSuccessful and read the status code itself.
     */
    @Headers("accept: @json", "authorization: @AccessToken")
    @GET("api/v2/auth/me?with=menu,plain_text,organizer,id,mobileApplicationStatistic")
    suspend fun getUserMeWithResponse(): Response<User>

    @Headers("accept: @json", "authorization: @AccessToken")
    @GET("api/v2/volunteers/{id}?with=organizer,friend_info")
    suspend fun getUser(@Path("id") userId: UserId): User

    /**
     * The page size is fixed at 10 in the path, so callers page only by the page number.
     */
    @Headers("accept: @json", "authorization: @AccessToken")
    @GET("api/v2/volunteer_certificates?limit=10&with=image")
    suspend fun getVolunteerCertificates(
        @Query("volunteer") userId: UserId,
        @Query("page") page: Int,
    ): ResponseMetaData<PersistentList<VolunteerCertificatesRequest>>

    @Headers("accept: @json", "authorization: @AccessToken")
    @GET("api/v2/volunteer_certificates/{certificateId}")
    suspend fun getVolunteerCertificate(
        @Path("certificateId") certificateId: Int,
    ): Certificate

    @Headers("accept: @json", "authorization: @AccessToken")
    @GET("api/v2/edu_certificates/{eduCertificateId}")
    suspend fun getVolunteerEduCertificate(
        @Path("eduCertificateId") eduCertificateId: Int,
    ): EduCertificate

    /**
     * A null volunteerId leaves the volunteer query parameter out entirely.
     */
    @Headers("accept: @json", "authorization: @AccessToken")
    @GET("api/v2/trophy_categories")
    suspend fun getAllTrophies(
        @Query("volunteer") volunteerId: Int? = null,
    ): PersistentList<TrophyGroup>

    /**
     * Both ids are substituted into one path segment, for example trophyId 5 and volunteerId 12
     * give volunteer_trophies/trophy=5;volunteer=12.
     */
    @Headers("accept: @json", "authorization: @AccessToken")
    @GET("api/v2/volunteer_trophies/trophy={trophy_id};volunteer={volunteer_id}")
    suspend fun getVolunteerTrophy(
        @Path("trophy_id") trophyId: Int,
        @Path("volunteer_id") volunteerId: Int,
    ): Trophy

    /**
     * The limit of 30 and pagination=1 are fixed in the path. Each nullable parameter passed as
     * null is left out of the query string. categories must always be given, and fiasId is omitted
     * unless a caller sets it.
     */
    @Headers("accept: @json", "authorization: @AccessToken")
    @GET("api/v2/frontend/volunteers/search?t=vl&limit=30&pagination=1")
    suspend fun getVolunteers(
        @Query("vl[query]") query: String?,
        @Query("vl[categories]") categories: String,
        @Query("vl[settlement][fiasId]") fiasId: String? = null,
        @Query("location") location: String?,
        @Query("vl[organizer]") isOrganizer: Int?,
        @Query("page") page: Int,
    ): ResponseItems<PersistentList<Volunteer>>

    /**
     * Under merge-patch semantics, keys absent from the body leave those fields unchanged on the
     * server, so what the call actually changes depends on how UserSaveBody and its InputChange
     * fields serialize.
     */
    @Headers("accept: @json", "authorization: @AccessToken", "Content-Type: application/merge-patch+json")
    @PATCH("api/v2/volunteers/{id}")
    suspend fun saveUser(
        @Path("id") userId: UserId,
        @Body userSaveBody: UserSaveBody,
    )

    /**
     * This hits the same PATCH endpoint as saveUser but sends only the three location keys, all of
     * them non-null.
     */
    @Headers("accept: @json", "authorization: @AccessToken", "Content-Type: application/merge-patch+json")
    @PATCH("api/v2/volunteers/{id}")
    suspend fun changeSettlement(
        @Path("id") userId: UserId,
        @Body body: SaveSettlementBody,
    )

    /**
     * This uses the same PATCH endpoint again. The response is parsed as ChangePassportRequest, so
     * only its passport member is read back.
     */
    @Headers("authorization: @AccessToken", "accept: @json", "Content-Type: application/merge-patch+json")
    @PATCH("api/v2/volunteers/{id}")
    suspend fun changePassport(
        @Path("id") userId: UserId,
        @Body request: ChangePassportAndActualAddressRequest,
    ): ChangePassportRequest

    @Headers("authorization: @AccessToken", "accept: @json")
    @POST("api/v2/change_password")
    suspend fun changePassword(
        @Body request: ChangePasswordRequest,
    )

    @Headers("authorization: @AccessToken", "accept: @json")
    @POST("api/v2/change_email")
    suspend fun changeEmail(
        @Body request: ChangeEmailRequest,
    )

    /**
     * The full list comes back unpaged, sorted first by sortOrder and then by title, both
     * ascending.
     */
    @Headers("accept: @json", "authorization: @AccessToken")
    @GET("api/v2/languages?pagination=false&order[sortOrder]=asc&order[title]=asc")
    suspend fun getLanguages(): PersistentList<Language>

    @Headers("accept: @json", "authorization: @AccessToken")
    @GET("api/v2/language_levels")
    suspend fun getLanguageLevels(): PersistentList<LanguageLevel>

    @Headers("accept: @json", "authorization: @AccessToken")
    @GET("api/v2/education_levels")
    suspend fun getEducationLevels(): PersistentList<EducationLevel>

    @Headers("accept: @json", "authorization: @AccessToken")
    @GET("api/v2/employment_types")
    suspend fun getTypesOfEmployment(): PersistentList<TypeOfEmployment>

    @Headers("accept: @json", "authorization: @AccessToken")
    @GET("api/v2/organizations")
    suspend fun getOrganizations(
        @Query("name") query: String,
    ): PersistentList<Organization>

    @Headers("accept: @json", "authorization: @AccessToken")
    @GET("api/v2/vacancies/bookmarks?with=vacancyType,organizer,category")
    suspend fun getVacancyFavourites(): PersistentList<Vacancy>

    /**
     * Bookmarks are added with a GET rather than a write method. The response body is ignored
     * because the function returns Unit.
     */
    @Headers("accept: @json", "authorization: @AccessToken")
    @GET("api/v2/vacancy/{id}/bookmark/add")
    suspend fun addVacancyToFavorites(
        @Path("id") vacancyId: VacancyId,
    )

    @Headers("accept: @json", "authorization: @AccessToken")
    @GET("api/v2/vacancy/{id}/bookmark/delete")
    suspend fun removeVacancyFromFavorites(
        @Path("id") vacancyId: VacancyId,
    )

    /**
     * Unlike the vacancy bookmarks, this returns a plain List rather than a PersistentList.
     */
    @Headers("accept: @json", "authorization: @AccessToken")
    @GET("api/v2/events/bookmarks?with=category,image")
    suspend fun getEventFavourites(): List<Event>

    @Headers("accept: @json", "authorization: @AccessToken")
    @GET("api/v2/events/{id}/bookmark/add")
    suspend fun addEventToFavorites(
        @Path("id") eventId: EventId,
    )

    @Headers("accept: @json", "authorization: @AccessToken")
    @GET("api/v2/events/{id}/bookmark/delete")
    suspend fun removeEventFromFavorites(
        @Path("id") eventId: EventId,
    )

    @Headers("accept: @json", "authorization: @AccessToken")
    @GET("api/v2/volunteers/{id}/evk")
    suspend fun getUserVolunteerBook(
        @Path("id") userId: UserId,
    ): VolunteerBook

    /**
     * The Kotlin property names differ from the snake_case keys the server receives; for example,
     * repeatPassword is sent as new_password_confirmation.
     */
    data class ChangePasswordRequest(
        @SerializedName("old_password") val oldPassword: String,
        @SerializedName("new_password") val newPassword: String,
        @SerializedName("new_password_confirmation") val repeatPassword: String,
    )

    /**
     * The email is wrapped in InputChange, so its JSON form is whatever that type serializes to,
     * not a bare string.
     */
    data class ChangeEmailRequest(
        @SerializedName("email") val email: InputChange<Email>,
    )

    /**
     * Serves as the response type of changePassport, not as a request body.
     */
    data class ChangePassportRequest(
        @SerializedName("passport") val passport: Passport,
    )

    /**
     * actualAddress may be null while passport is required.
     */
    data class ChangePassportAndActualAddressRequest(
        @SerializedName("passport") val passport: Passport,
        @SerializedName("actualAddress") val actualAddress: Location?,
    )

    /**
     * Most members are InputChange wrappers, while socials, settlement and passport are plain
     * nullable values. Several JSON keys differ from the property names: avatar goes out as
     * iconFile, hasMedicalHistory as medicalBook and personId as inn. The out projections on the
     * list-typed and phone wrappers let callers pass an InputChange of a subtype. languages uses
     * ru.melrero.domain.profile.Language, not the ru.melrero.domain.Language that getLanguages
     * returns.
     */
    data class UserSaveBody(
        @SerializedName("iconFile") val avatar: InputChange<FileId>,
        @SerializedName("fio") val fio: Fio,
        @SerializedName("translatedGender") val gender: InputChange<String>,
        @SerializedName("birthday") val birth: InputChange<ZonedDateTime>,
        @SerializedName("about") val about: InputChange<String>,
        @SerializedName("languages") val languages: InputChange<out PersistentList<ru.melrero.domain.profile.Language>>,
        @SerializedName("socialMedia") val socials: Socials?,

        @SerializedName("latitude") val latitude: InputChange<Double>,
        @SerializedName("longitude") val longitude: InputChange<Double>,
        @SerializedName("settlementTitle") val settlementTitle: InputChange<String>,
        @SerializedName("actualAddress") val actualAddress: InputChange<Location>,
        @SerializedName("telephone") val phone: InputChange<out Phonenumber.PhoneNumber>,

        @SerializedName("russiaCitizenship") val russiaCitizenship: InputChange<Boolean>,

        @SerializedName("educationLevel") val educationLevel: InputChange<EducationLevelId>,
        @SerializedName("educationBackgrounds") val educations: InputChange<out PersistentList<Education>>,

        @SerializedName("medicalBook") val hasMedicalHistory: InputChange<Boolean>,
        @SerializedName("driverLicense") val hasDriverLicence: InputChange<Boolean>,
        @SerializedName("employmentType") val typeOfEmployment: InputChange<TypeOfEmploymentId>,
        @SerializedName("shirtSize") val tShirtSize: InputChange<String>,

        @SerializedName("volunteerOrganization") val volunteerOrganization: InputChange<Organization>,
        @SerializedName("jobs") val jobs: InputChange<out PersistentList<Job>>,
        @SerializedName("snils") val snils: InputChange<String>,
        @SerializedName("inn") val personId: InputChange<PersonId>,
        @SerializedName("settlement") val settlement: Settlement? = null,
        @SerializedName("passport") val passport: Passport?,
        @SerializedName("email") val email: InputChange<Email>,
    ) {
        // name and surname are required. A missing middle name is represented by a null secondName
        // together with the withoutSecondName flag, which is itself nullable.
        data class Fio(
            @SerializedName("first_name") val name: String,
            @SerializedName("last_name") val surname: String,
            @SerializedName("second_name") val secondName: String?,
            @SerializedName("second_name_not_available") val withoutSecondName: Boolean?,
        )

        // Every member is nullable and defaults to null, so an instance can be built with only the
        // parts of the address that are known.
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
            @SerializedName("y") val y: Double? = null
        )
    }

    /**
     * These keys match those in UserSaveBody, but here the values are plain and non-null, not
     * InputChange wrappers.
     */
    data class SaveSettlementBody(
        @SerializedName("latitude") val latitude: Double,
        @SerializedName("longitude") val longitude: Double,
        @SerializedName("settlementTitle") val settlementTitle: String,
    )

    /**
     * The body identifies a vacancy by its integer id, a rating and a comment, even though the
     * method name refers to events.
     */
    @POST("api/v2/reviews/add")
    @Headers("accept: @json", "authorization: @AccessToken")
    suspend fun addEventReview(
        @Body request: VacancyReviewRequest,
    )

    /**
     * The list of vacancies still awaiting a rating from the current user is fetched separately
     * from the reviews already posted.
     */
    @GET("api/v2/reviews/awaiting")
    @Headers("accept: @json", "authorization: @AccessToken")
    suspend fun getAwaitingRateVacancy(): PersistentList<AwaitingReviewVacancy>

    @GET("api/v2/reviews/events")
    @Headers("accept: @json", "authorization: @AccessToken")
    suspend fun getPostedComments(): PersistentList<PostedVacancyReview>

    /**
     * Marks one modal as viewed for the given user. The modals expansion requested by the first
     * getUserMe is what supplies modal data on the user.
     */
    @Headers("accept: @json", "authorization: @AccessToken")
    @PUT("api/v2/users/{id}/modal/viewed")
    suspend fun putModal(@Path("id") userId: UserId, @Body request: ModalRequest)

    /**
     * All seven networks are nullable, so a body can carry any subset of them.
     */
    data class Socials(
        @SerializedName("facebook") val facebook: String?,
        @SerializedName("vk") val vk: String?,
        @SerializedName("youtube") val youtube: String?,
        @SerializedName("ok") val ok: String?,
        @SerializedName("instagram") val instagram: String?,
        @SerializedName("tiktok") val tiktok: String?,
        @SerializedName("telegram") val telegram: String?,
    )

    /**
     * modalId is sent as a string under the snake_case key modal_id.
     */
    data class ModalRequest(
        @SerializedName("modal_id") val modalId: String
    )

    /**
     * rating and vacancy are plain integers, and ratingComment is non-null, so an empty comment
     * must be sent as an empty string.
     */
    data class VacancyReviewRequest(
        @SerializedName("vacancy") val vacancy: Int,
        @SerializedName("rating") val rating: Int,
        @SerializedName("ratingComment") val ratingComment: String,
    )
}
