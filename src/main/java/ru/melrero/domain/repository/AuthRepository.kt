/*
 * Declares the suspending sign-up calls the domain layer uses to create accounts, each returning
 * ResultWrapper<Any> so callers branch on Success or Error and ignore the payload type. Three
 * paths exist: a plain email-and-password account, the same for a minor, and a minor registering
 * through a social network.
 */
package ru.melrero.domain.repository

import common.library.core.location.GeoPoint
import java.time.ZonedDateTime
import kotlinx.collections.immutable.PersistentSet
import ru.melrero.domain.Category
import ru.melrero.domain.SettlementExtended
import ru.melrero.domain.common.Location
import ru.melrero.domain.resultWrapper.ResultWrapper

interface AuthRepository {
    /**
     * Takes what createUser takes plus five parent or guardian strings: name, surname, passport
     * number, passport series and birth certificate.
     */
    suspend fun createUnderAgedUser(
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
        receiveNewsletters: Boolean,
    ): ResultWrapper<Any>

    /**
     * Has no password or SettlementExtended; instead it carries the remote id, token and social
     * type, a country with an optional city, and medical history and driver licence flags.
     */
    suspend fun createUnderAgedUserFromSocialNetwork(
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
        parentOrGuardianBirthCertificate: String,
    ): ResultWrapper<Any>


    suspend fun createUser(
        name: String,
        surname: String,
        email: String,
        password: String,
        birthdate: ZonedDateTime,
        settlement: GeoPoint.Coordinates,
        settlementExtended: SettlementExtended,
        categories: PersistentSet<Category>,
        receiveNewsletters: Boolean,
    ): ResultWrapper<Any>

}
