/*
 * Turns sign-up data into account-creation calls on OverviewApi. Each call runs inside
 * requestHandler.tryResponse, so callers get a ResultWrapper rather than a raw response. Both
 * under-age paths build a CreateUserRequestBody themselves: they copy address parts into a
 * Settlement, gather category ids and pack the guardian data into a ParentalConsent. The adult
 * path passes its arguments straight to the createUser extension on OverviewApi. The class holds
 * no state between calls.
 */
package ru.melrero.api.repository

import common.library.core.collection.create
import common.library.core.location.GeoPoint
import kotlinx.collections.immutable.PersistentSet
import ru.melrero.domain.CategoryId
import ru.melrero.api.DobroApi
import ru.melrero.api.overview.createUser
import ru.melrero.api.overview.OverviewApi
import ru.melrero.api.request_handler.ApiRequestHandler
import ru.melrero.domain.Category
import ru.melrero.domain.SettlementExtended
import ru.melrero.domain.common.Location
import ru.melrero.domain.repository.AuthRepository
import ru.melrero.domain.resultWrapper.ResultWrapper
import java.time.ZonedDateTime

/**
 * Both dependencies are injected, and api.overview() is fetched inside each request block rather
 * than kept in a field.
 */
internal class AuthRepositoryImpl(
    private val api: DobroApi,
    private val requestHandler: ApiRequestHandler
) : AuthRepository {
    override suspend fun createUnderAgedUser(
        name: String,
        surname: String,
        email: String,
        password: String,
        birthdate: ZonedDateTime,
        settlement: GeoPoint.Coordinates,
        settlementExtended: SettlementExtended,
        parentOrGuardianName: String,
        parentOrGuardianSurname: String,
        parentOrGuardianPassportNumber: String,
        parentOrGuardianPassportSeries: String,
        parentOrGuardianBirthCertificate: String,
        categories: PersistentSet<Category>,
        receiveNewsletters: Boolean
    ) = requestHandler.tryResponse {
        val overviewApi = api.overview()
        val latitude = settlement.latitude
        val longitude = settlement.longitude
        // Settlement takes its values by position, so this order must match its constructor. Here
        // the last two slots get settlementExtended.x and y, while the social path puts the chosen
        // coordinates there.
        val requestSettlement = OverviewApi.CreateUserRequestBody.Settlement(
            settlementExtended.title,
            settlementExtended.region,
            settlementExtended.municipality,
            settlementExtended.municipalityCode,
            settlementExtended.settlement,
            settlementExtended.settlementCode,
            settlementExtended.settlementDistrict,
            settlementExtended.settlementDistrictCode,
            settlementExtended.street,
            settlementExtended.house,
            settlementExtended.flat,
            settlementExtended.fias,
            settlementExtended.country,
            settlementExtended.x,
            settlementExtended.y
        )
        // Starts an empty collection from categories and reassigns the result of add on each pass.
        // For example, categories with ids 3 and 7 end up as a collection holding 3 and 7.
        var categoryIds = categories.create<CategoryId>()
        for (category in categories) {
            categoryIds = categoryIds.add(category.id)
        }
        // Passport series goes before the number in the request body
        val consent = OverviewApi.CreateUserRequestBody.ParentalConsent(
            parentOrGuardianName,
            parentOrGuardianSurname,
            parentOrGuardianPassportSeries,
            parentOrGuardianPassportNumber,
            parentOrGuardianBirthCertificate
        )
        // The null in the tenth slot is the remote-auth body, because an email-and-password
        // sign-up has no social login.
        overviewApi.createUnderagedUser(
            OverviewApi.CreateUserRequestBody(
                name,
                surname,
                email,
                password,
                latitude,
                longitude,
                requestSettlement,
                birthdate,
                consent,
                null,
                categoryIds,
                receiveNewsletters
            )
        )
    }

    /**
     * Registers a minor through a social account, so the password slot is null and remoteAuth
     * fills the tenth slot instead. The address comes from the optional city, so when city is null
     * every text field of Settlement is null and only the coordinates are left.
     */
    override suspend fun createUnderAgedUserFromSocialNetwork(
        name: String,
        surname: String,
        birthdate: ZonedDateTime,
        email: String,
        country: Location,
        city: Location?,
        remoteId: String,
        remoteToken: String,
        socialType: String,
        emailConfirmed: Boolean,
        settlement: GeoPoint.Coordinates,
        isReceiveNewsletters: Boolean,
        categories: PersistentSet<Category>,
        hasMedicalHistory: Boolean,
        hasDriverLicense: Boolean,
        parentOrGuardianName: String,
        parentOrGuardianSurname: String,
        parentOrGuardianPassportNumber: String,
        parentOrGuardianPassportSeries: String,
        parentOrGuardianBirthCertificate: String
    ) = requestHandler.tryResponse {
        val overviewApi = api.overview()
        val latitude = settlement.latitude
        val longitude = settlement.longitude
        // District, district code and fias are always null on this path. The last two slots repeat
        // the settlement coordinates, which are also sent at the top level as latitude and
        // longitude.
        val requestSettlement = OverviewApi.CreateUserRequestBody.Settlement(
            city?.title,
            city?.region,
            city?.municipality,
            city?.municipalityCode,
            city?.settlement,
            city?.settlementCode,
            null,
            null,
            city?.street,
            city?.house,
            city?.flat,
            null,
            city?.country,
            settlement.latitude,
            settlement.longitude
        )
        var categoryIds = categories.create<CategoryId>()
        for (category in categories) {
            categoryIds = categoryIds.add(category.id)
        }
        // Links the new account to the social login by its type and remote id, and passes
        // emailConfirmed through as given.
        val remoteAuth = OverviewApi.CreateUserRequestBody.RemoteAuthBody(
            socialType,
            remoteId,
            emailConfirmed
        )
        val consent = OverviewApi.CreateUserRequestBody.ParentalConsent(
            parentOrGuardianName,
            parentOrGuardianSurname,
            parentOrGuardianPassportSeries,
            parentOrGuardianPassportNumber,
            parentOrGuardianBirthCertificate
        )
        // The fourth argument is null because a social sign-up sends no password.
        overviewApi.createUnderagedUser(
            OverviewApi.CreateUserRequestBody(
                name,
                surname,
                email,
                null,
                latitude,
                longitude,
                requestSettlement,
                birthdate,
                consent,
                remoteAuth,
                categoryIds,
                isReceiveNewsletters
            )
        )
    }

    /**
     * Adult sign-up builds no guardian consent or remote auth here. It hands the raw arguments, in
     * the same order, to the imported createUser extension and returns the result as a
     * ResultWrapper<Any>.
     */
    override suspend fun createUser(
        name: String,
        surname: String,
        email: String,
        password: String,
        birthday: ZonedDateTime,
        settlement: GeoPoint.Coordinates,
        settlementExtended: SettlementExtended,
        categories: PersistentSet<Category>,
        receiveNewsletters: Boolean
    ): ResultWrapper<Any> = requestHandler.tryResponse {
        val overviewApi = api.overview()
        overviewApi.createUser(
            name,
            surname,
            email,
            password,
            birthday,
            settlement,
            settlementExtended,
            categories,
            receiveNewsletters
        )
    }
}
