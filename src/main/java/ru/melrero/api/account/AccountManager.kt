/*
 * Declares account operations: adding or updating an account from a user id, tokens and expiry,
 * reading or transforming its AccountInfo, exposing profile data such as account type, categories
 * and location, and invalidating, mocking or removing credentials.
 */
package ru.melrero.api.account

import kotlinx.collections.immutable.PersistentSet
import ru.melrero.domain.AccessToken
import ru.melrero.domain.AccountType
import ru.melrero.domain.Category
import ru.melrero.domain.ExpirationTime
import ru.melrero.domain.RefreshToken
import ru.melrero.domain.UserId
import ru.melrero.domain.common.Location

interface AccountManager {

    fun addOrUpdateAccount(
        userId: UserId,
        accessToken: AccessToken,
        refreshToken: RefreshToken,
        expirationTime: ExpirationTime
    ): AddOrUpdateResult

    fun enforceConsistency()

    val accessToken: AccessToken?

    var accountType: AccountType

    val hasDriverLicence: Boolean

    val hasMedicalHistory: Boolean

    var info: AccountInfo?

    val onboardingSources: PersistentSet<Any>?

    val userCategories: PersistentSet<Category>?

    var userLocation: Location?

    fun hasUserAccount(): Boolean

    fun invalidateAccessToken()

    fun mockAccessToken(accessToken: AccessToken, userId: UserId)

    fun removeAccount()

    /**
     * Takes a function from the current AccountInfo to its replacement, fitting AccountInfo's
     * copy-returning update methods.
     */
    fun updateInfo(action: (AccountInfo) -> AccountInfo)

    /**
     * The three outcomes addOrUpdateAccount can report.
     */
    enum class AddOrUpdateResult { Created, Updated, Failed }
}
