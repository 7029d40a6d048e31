/*
 * Wraps raw OverviewApi endpoints in suspend extension functions that build request bodies and
 * multipart parts and unwrap response envelopes, reading `data`, `settings` or `meta.totalItems`.
 * The location path runs from getLocationAsync to getFineLocationAsync and then
 * getAddressSuggestionLocationData, with the IP-based settlement as the fallback when no device
 * location is given. Street and house suggestions are pinned to one restricted location entry,
 * using the KLADR and street-name helpers to normalise their inputs first. No state is kept
 * between calls, so each function is one or two independent requests.
 */
package ru.melrero.api.overview

import android.location.Location

import common.library.api.toMediaType
import common.library.core.data.FileExtension
import common.library.core.data.MimeType
import common.library.core.data.changeExtension
import common.library.core.email.Email
import common.library.core.location.GeoPoint

import java.io.File
import java.time.ZonedDateTime

import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.PersistentSet
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toPersistentList
import kotlinx.collections.immutable.toPersistentSet

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.Response

import ru.melrero.api.common.dto.toDomain
import ru.melrero.api.global.AddressResponse
import ru.melrero.api.global.ResponseMetaData
import ru.melrero.api.knowledge_base.dto.KnowledgeBaseSectionResponse
import ru.melrero.domain.Category
import ru.melrero.domain.CategoryId
import ru.melrero.domain.FileUpload
import ru.melrero.domain.SettlementExtended
import ru.melrero.domain.UserId
import ru.melrero.domain.VerificationStatus
import ru.melrero.domain.common.Location as ORLocation
import ru.melrero.domain.notifications.NotificationSetting

// Keeps the settlement part of a 19-digit KLADR code and zeroes the rest.
private fun String.convertKladrToSettlement(): String =
    if (length == 19)
        /**
         * Indices 0..10 are inclusive, so 11 characters are kept and eight zeros are appended,
         * which preserves the 19-character length; for example "1234567890123456789" becomes
         * "1234567890100000000". Any other length is returned unchanged.
         */
        substring(0..10) + "00000000"
    else
        this

/**
 * Each prefix, with its trailing space, is removed only if the string currently starts with it,
 * applied in sequence. So "г Москва" becomes "Москва", while "Москва" and "г.Москва" pass through
 * untouched.
 */
fun String.getProperCity(): String =
    removePrefix("г ").removePrefix("деревня ").removePrefix("пгт ").removePrefix("мкр ")

/**
 * Strips a trailing street-type word before the name is sent as a house-query filter. For example,
 * "Ленина проспект" becomes "Ленина". " набережная" is tried before " наб"; "Ленина набережная"
 * does not end with " наб", so the full word must be matched by its own rule.
 */
fun String.getProperAddress(): String =
    removeSuffix(" пр-д")
        .removeSuffix(" пр-т")
        .removeSuffix(" пр-кт")
        .removeSuffix(" проезд")
        .removeSuffix(" проспект")
        .removeSuffix(" переулок")
        .removeSuffix(" площадь")
        .removeSuffix(" набережная")
        .removeSuffix(" наб")

/**
 * Reverse-geocodes the device fix and keeps only the first suggestion. An empty result list throws
 * NoSuchElementException instead of returning a partial location.
 */
suspend fun OverviewApi.getFineLocationAsync(location: Location): ORLocation =
    getAddressSuggestionLocationData(GeoPoint.Coordinates(location.latitude, location.longitude))
        .firstOrNull()
        ?.run {
            // The arguments are positional, so their order must follow ORLocation's constructor.
            // `name` fills the first two positions, and also the third when the suggestion has no
            // settlement.
            ORLocation(
                name,
                name,
                settlement ?: name,
                settlementCode,
                coordinates,
                country,
                countryISO,
                municipality,
                municipalityCode,
                cityAlternative,
                flat,
                house,
                street,
                region,
                fiasId,
                cityFiasId,
                streetFiasId
            )
        }
        ?: throw NoSuchElementException("No location data found")

/**
 * The IP-based settlement is used only when `location` is null. If the reverse-geocoding path
 * throws, the exception propagates and this does not fall back to IP.
 */
suspend fun OverviewApi.getLocationAsync(location: Location?): ORLocation =
    location?.run {
        getFineLocationAsync(this)
    }
        ?: getCurrentSettlementByIp()
            .toDomain()

/**
 * The part name "file" and the generic image media type are fixed. The filename sent is the file's
 * name with its extension replaced by `extension`, while the body streams the file's bytes as they
 * are on disk.
 */
suspend fun OverviewApi.uploadImageAsync(file: File, extension: FileExtension): ru.melrero.domain.File =
    uploadImage(
        MultipartBody.Part.createFormData(
            name = "file",
            filename = file.changeExtension(extension).name,
            body = RequestBody.create(MimeType.Image.any.toMediaType(), file)
        )
    )

/**
 * Unlike the image upload, the form field is "form[file]" and the server receives `originalName`
 * rather than the name of `file` on disk.
 */
suspend fun OverviewApi.uploadFile(file: File, originalName: String): FileUpload =
    uploadFiles(
        MultipartBody.Part.createFormData(
            name = "form[file]",
            filename = originalName,
            body = RequestBody.create(MimeType.File.any.toMediaType(), file)
        )
    )

suspend fun OverviewApi.getNotificationSettingsData(userId: UserId): List<NotificationSetting> =
    getNotificationsSettings(userId).settings

/**
 * Returns the (after, before) pair only when both times are set. If either is null the whole
 * result is null, so callers never see a half-open window.
 */
suspend fun OverviewApi.getNotificationPushSettingsBounds(
    userId: UserId
): Pair<ZonedDateTime, ZonedDateTime>? =
    getNotificationsPushSettings(userId)
        .run {
            if (sendAfterTime != null && sendBeforeTime != null) sendAfterTime to sendBeforeTime else null
        }

/**
 * The endpoint takes location before the verification status, which is the reverse of this
 * function's parameter order. Only the total count from `meta` is returned; the page contents are
 * discarded.
 */
suspend fun OverviewApi.getOrganizationsCountByFilter(
    categories: PersistentSet<CategoryId>,
    verificationStatus: VerificationStatus,
    location: ORLocation
): Long =
    getOrganizationsByFilter(categories, location, verificationStatus)
        .meta
        .totalItems

/**
 * Calls with the fixed arguments 1 and 0 and keeps only `meta.totalItems`, so the count covers
 * every match regardless of how many items are returned.
 */
suspend fun OverviewApi.getVacanciesCountByFilter(
    coordinates: String,
    categories: PersistentSet<CategoryId>
): Long =
    getVacancies(1, coordinates, categories, 0)
        .meta
        .totalItems

/**
 * Same counting pattern as getVacanciesCountByFilter, applied to the actual-vacancies endpoint.
 */
suspend fun OverviewApi.getActualVacanciesCountByFilter(
    coordinates: String,
    categories: PersistentSet<CategoryId>
): Long =
    getActualVacancies(1, coordinates, categories, 0)
        .meta
        .totalItems

/**
 * Splits the coordinates into latitude and longitude and passes each SettlementExtended field
 * straight into the nested Settlement. Categories are reduced to their ids, so two categories
 * sharing an id become a single entry.
 */
suspend fun OverviewApi.createUser(
    name: String,
    surname: String,
    email: String,
    password: String,
    birthdate: ZonedDateTime,
    settlement: GeoPoint.Coordinates,
    settlementExtended: SettlementExtended,
    categories: PersistentSet<Category>,
    receiveNewsletters: Boolean
): Response<Any> =
    createUser(
        body = OverviewApi.CreateUserRequestBody(
            firstName = name,
            lastName = surname,
            email = email,
            password = password,
            latitude = settlement.latitude,
            longitude = settlement.longitude,
            settlement = OverviewApi.CreateUserRequestBody.Settlement(
                title = settlementExtended.title,
                region = settlementExtended.region,
                municipality = settlementExtended.municipality,
                municipalityCode = settlementExtended.municipalityCode,
                settlement = settlementExtended.settlement,
                settlementCode = settlementExtended.settlementCode,
                settlementDistrict = settlementExtended.settlementDistrict,
                settlementDistrictCode = settlementExtended.settlementDistrictCode,
                street = settlementExtended.street,
                house = settlementExtended.house,
                flat = settlementExtended.flat,
                fias = settlementExtended.fias,
                country = settlementExtended.country,
                x = settlementExtended.x,
                y = settlementExtended.y
            ),
            birthdate = birthdate,
            categories = categories
                .map { it.id }
                .toPersistentSet(),
            isReceiveNewsletters = receiveNewsletters
        )
    )

/**
 * Registration through a social account sends a null password and a RemoteAuthBody instead. When
 * settlementExtended is null, a Settlement object is still sent, with every field null.
 */
suspend fun OverviewApi.createUserFromSocialNetworkData(
    firstName: String,
    lastName: String,
    birthdate: ZonedDateTime,
    email: String,
    socialType: String,
    remoteId: String,
    emailConfirmed: Boolean,
    settlement: GeoPoint.Coordinates,
    settlementExtended: SettlementExtended?,
    categories: PersistentSet<Category>,
    hasMedicalHistory: Boolean,
    hasDriverLicense: Boolean,
    receiveNewsletters: Boolean
): Response<Any> =
    createUser(
        body = OverviewApi.CreateUserRequestBody(
            firstName = firstName,
            lastName = lastName,
            email = email,
            password = null,
            latitude = settlement.latitude,
            longitude = settlement.longitude,
            settlement = OverviewApi.CreateUserRequestBody.Settlement(
                title = settlementExtended?.title,
                region = settlementExtended?.region,
                municipality = settlementExtended?.municipality,
                municipalityCode = settlementExtended?.municipalityCode,
                settlement = settlementExtended?.settlement,
                settlementCode = settlementExtended?.settlementCode,
                settlementDistrict = settlementExtended?.settlementDistrict,
                settlementDistrictCode = settlementExtended?.settlementDistrictCode,
                street = settlementExtended?.street,
                house = settlementExtended?.house,
                flat = settlementExtended?.flat,
                fias = settlementExtended?.fias,
                country = settlementExtended?.country,
                x = settlementExtended?.x,
                y = settlementExtended?.y
            ),
            birthdate = birthdate,
            remoteAuth = OverviewApi.CreateUserRequestBody.RemoteAuthBody(
                type = socialType,
                remoteId = remoteId,
                emailConfirmed = emailConfirmed
            ),
            categories = categories
                .map { it.id }
                .toPersistentSet(),
            isReceiveNewsletters = receiveNewsletters
        )
    )

suspend fun OverviewApi.resetPassword(email: Email) {
    // Wraps the e-mail in the request body; the response carries no value back to the caller.
    resetPassword(OverviewApi.ResetPasswordBody(email))
}

suspend fun OverviewApi.setNewPassword(token: String, userId: UserId, password: String) {
    // The body takes password, token and userId in that order, which differs from this function's
    // parameters.
    setNewPassword(OverviewApi.SetNewPasswordBody(password, token, userId))
}

/**
 * A non-null id wins and fetches that section's page; the search query is used only when id is
 * null. With both null it throws a bare Throwable.
 */
suspend fun OverviewApi.searchOrGetSectionsKnowledgeBase(
    page: Int,
    id: Int?,
    searchQuery: String?
): ResponseMetaData<PersistentList<KnowledgeBaseSectionResponse>> =
    id?.let {
        getKnowledgeBaseSections(it, page)
    } ?: searchQuery?.let {
        searchKnowledgeBase(it, page)
    } ?: throw Throwable()

/**
 * Bounds the suggestions to the range from "city" to "settlement", so street- or house-level
 * entries are not requested. The caller's location filters are passed as given.
 */
suspend fun OverviewApi.getSettlementSuggestionQueryData(
    query: String,
    location: PersistentList<OverviewApi.AddressSuggestionBody.Location>
): PersistentList<AddressResponse> =
    getAddressSuggestionQuery(
        OverviewApi.AddressSuggestionBody(
            query = query,
            fromBound = OverviewApi.AddressSuggestionBody.Value("city"),
            toBound = OverviewApi.AddressSuggestionBody.Value("settlement"),
            location = location,
        )
    ).run { data }

/**
 * Sends no bounds, so the suggestion level is left to the service.
 */
suspend fun OverviewApi.getAddressSuggestionQueryData(
    query: String,
    location: PersistentList<OverviewApi.AddressSuggestionBody.Location>
): PersistentList<AddressResponse> =
    getAddressSuggestionQuery(
        OverviewApi.AddressSuggestionBody(
            query = query,
            fromBound = null,
            toBound = null,
            location = location
        )
    ).run { data }

/**
 * Both bounds are "street", and the single location entry is restricted. A 19-digit kladrId is
 * first cut down to its settlement form, and a null kladrId stays null.
 */
suspend fun OverviewApi.getStreetSuggestionQueryData(
    query: String,
    kladrId: String?
): PersistentList<AddressResponse> =
    getAddressSuggestionQuery(
        OverviewApi.AddressSuggestionBody(
            query = query,
            fromBound = OverviewApi.AddressSuggestionBody.Value("street"),
            toBound = OverviewApi.AddressSuggestionBody.Value("street"),
            location = persistentListOf(
                OverviewApi.AddressSuggestionBody.Location(
                    null,
                    kladrId = kladrId?.convertKladrToSettlement(),
                    restrictValue = true
                )
            )
        )
    ).run { data }

/**
 * Starts at "house" with no upper bound. The street is stripped of its type suffix, but kladrId is
 * sent unconverted, unlike in the street query.
 */
suspend fun OverviewApi.getHouseSuggestionQueryData(
    query: String,
    kladrId: String?,
    street: String?
): PersistentList<AddressResponse> =
    getAddressSuggestionQuery(
        OverviewApi.AddressSuggestionBody(
            query = query,
            fromBound = OverviewApi.AddressSuggestionBody.Value("house"),
            toBound = null,
            location = persistentListOf(
                OverviewApi.AddressSuggestionBody.Location(
                    null,
                    street?.getProperAddress(),
                    kladrId,
                    restrictValue = true
                )
            )
        )
    ).run { data }

/**
 * Plain reverse lookup by latitude and longitude, returning the suggestion list unwrapped;
 * getFineLocationAsync uses only its first element.
 */
suspend fun OverviewApi.getAddressSuggestionLocationData(
    coordinates: GeoPoint.Coordinates
): PersistentList<AddressResponse> =
    getAddressSuggestionLocation(coordinates.latitude, coordinates.longitude).run { data }

/**
 * Each country becomes an AddressResponse with the title in the first and third positions, the
 * long title second and the code fourth. Coordinates are set to (0.0, 0.0) and the title is
 * repeated after them, so these entries carry no real position.
 */
suspend fun OverviewApi.getAllCountriesAsync(
): PersistentList<AddressResponse> =
    getAllCountries(false)
        .run {
            data.map {
                AddressResponse(
                    it.title,
                    it.titleLong,
                    it.title,
                    it.code,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    GeoPoint.Coordinates(0.0, 0.0),
                    it.title,
                    null,
                    null,
                    null,
                    null
                )
            }
        }
        .toPersistentList()
