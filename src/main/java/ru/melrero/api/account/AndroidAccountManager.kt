/*
 * Keeps the app's one user account in the Android system account manager. The first account of
 * UserAccountType counts as the user. Its AccountInfo is stored as user data through the bundler,
 * and its access token as the auth token. Construction first moves renamed user-data keys. On
 * first login, addOrUpdateAccount creates the account and sets up crash reporting, notifications
 * and analytics; later logins only rewrite the stored info. Both paths reset user settings and
 * clear user-specific replica data in the background.
 */
package ru.melrero.api.account

import android.accounts.Account
import android.os.Bundle
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.reflect.TypeToken
import common.library.android.getAccountsByType
import common.library.android.intent.bundler.Bundler
import common.library.core.logging.Logger
import kotlinx.collections.immutable.PersistentSet
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import me.brabebex.replica.client.ReplicaClient
import ru.melrero.api.metric.MetricManager
import ru.melrero.api.notifications.NotificationsManager
import ru.melrero.api.replica.ReplicaTags
import ru.melrero.api.settings.UserSettings
import ru.melrero.domain.AccessToken
import ru.melrero.domain.AccountType
import ru.melrero.domain.Category
import ru.melrero.domain.ExpirationTime
import ru.melrero.domain.RefreshToken
import ru.melrero.domain.UserId
import ru.melrero.domain.common.Location
import android.accounts.AccountManager as SystemAccountManager
import ru.melrero.api.account.AccountManager.AddOrUpdateResult

class AndroidAccountManager(
    private val native: SystemAccountManager,
    private val notificationsManager: NotificationsManager,
    private val metricManager: MetricManager,
    private val bundler: Bundler,
    private val logger: Logger,
    private val userSettings: UserSettings,
    private val replicaClient: ReplicaClient,
) : AccountManager {

    /**
     * The supervisor job keeps one failing replica clear from cancelling later launches. Launched
     * jobs are not awaited, so callers return before the clear finishes.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    // User data keys that were renamed: old key to new key.
    private val migrationPairs: List<Pair<String, String>> = listOf(
        "class ru.melrero.core.account.AccountInfo" to AccountInfo::class.java.toString()
    )

    /**
     * Runs during construction, so keys are migrated before info is first read; migrationPairs is
     * declared above, so it is already set when this runs.
     */
    init {
        processMigration()
    }

    /**
     * Info is null whenever no account exists, so this only removes an account whose info is
     * missing or fails to deserialize.
     */
    override fun enforceConsistency() {
        if (hasUserAccount() != (info != null)) {
            removeAccount()
        }
    }

    /**
     * Only the first account of the type is used; further accounts of the same type are ignored.
     */
    private val userAccount: Account?
        get() = native
            .getAccountsByType(UserAccountType)
            .firstOrNull()

    /**
     * peekAuthToken only reads the cached token, so this is null when there is no account or no
     * token is cached.
     */
    private val userAccessToken: AccessToken?
        get() = userAccount
            ?.let { account ->
                native
                    .peekAuthToken(account, UserAuthTokenType.asString())
            }
            ?.let(AccessToken::restore)

    override fun hasUserAccount(): Boolean = userAccount != null

    override var info: AccountInfo?
        get() = try {
            userAccount
                ?.let { account ->
                    val type = object : TypeToken<AccountInfo>() {}.type
                    bundler.fromUserData(type, native, account) as? AccountInfo
                }
        } catch (e: Throwable) {
            logger.warning(e) { "Failed to extract account info." }
            null
        }
        set(value) {
            // Without a system account the write is dropped, so info can only be stored after the
            // account exists.
            userAccount?.let { account ->
                val type = object : TypeToken<AccountInfo>() {}.type
                bundler.setUserData(type, value, native, account)
            }
        }

    override fun updateInfo(action: (AccountInfo) -> AccountInfo) {
        // Does nothing when there is no info.
        info?.let { info = action(it) }
    }

    override val accessToken: AccessToken?
        get() = userAccessToken

    override fun invalidateAccessToken() {
        // Drops the token from the system cache, so accessToken returns null until a token is set
        // again.
        accessToken?.let { token ->
            native.invalidateAuthToken(UserAccountType.asString(), token.asString())
        }
    }

    override fun removeAccount() {
        // Notifications are reset only when readable info shows a user had been set up.
        if (info != null) {
            notificationsManager.resetUser()
        }

        userAccount?.let { account ->
            native.removeAccountExplicitly(account)
        }
    }

    /**
     * Adds the account with fixed refresh and expiration values and skips the Crashlytics,
     * notification, analytics and replica steps of addOrUpdateAccount. The result of
     * addAccountExplicitly is ignored, and the token is set either way.
     */
    override fun mockAccessToken(accessToken: AccessToken, userId: UserId) {
        // The account is named by the user id as text, so user id 42 gives an account named "42".
        val account = Account(userId.unwrap().toString(), UserAccountType.asString())
        val newAccountInfo = AccountInfo.Companion.create(
            userId = userId,
            accessToken = accessToken,
            refreshToken = RefreshToken.Companion.restore(""),
            expirationTime = ExpirationTime.Companion.restore(4_861_683_542)
        )

        // Info goes in as the initial user data bundle, so info can read it at once.
        native.addAccountExplicitly(
            account,
            null,
            object : TypeToken<AccountInfo>() {}.type
                .let { bundler.intoBundle(it, newAccountInfo, Bundle()) }
        )

        native.setAuthToken(
            account,
            UserAuthTokenType.asString(),
            accessToken.asString(),
        )

        userSettings.clearSettings()
    }

    /**
     * Branches on whether info is readable, not on the account name. So with existing info, a
     * different userId only overwrites the stored info on the current account and returns Updated.
     */
    override fun addOrUpdateAccount(
        userId: UserId,
        accessToken: AccessToken,
        refreshToken: RefreshToken,
        expirationTime: ExpirationTime,
    ): AddOrUpdateResult {
        val account = Account(userId.unwrap().toString(), UserAccountType.asString())

        val info = this.info
        return if (info == null) {
            val newAccountInfo = AccountInfo.Companion.create(
                userId = userId,
                accessToken = accessToken,
                refreshToken = refreshToken,
                expirationTime = expirationTime
            )

            // addAccountExplicitly returns false if it cannot add the account, for example when
            // one with this name and type already exists.
            val isAccountAddedSuccessfully = native.addAccountExplicitly(
                account,
                null,
                object : TypeToken<AccountInfo>() {}.type
                    .let { bundler.intoBundle(it, newAccountInfo, Bundle()) }
            )

            if (isAccountAddedSuccessfully) {
                // The auth token can only be set on an account that exists, so it follows the add.
                native.setAuthToken(
                    account,
                    UserAuthTokenType.asString(),
                    accessToken.asString(),
                )

                // Crash reports get the user id only when an account is created, not on update.
                FirebaseCrashlytics
                    .getInstance()
                    .setUserId(userId.unwrap().toString())

                setupNotifications(userId)
                metricManager.setupAnalytics(userId)

                // Settings are reset and user-specific replica entries cleared so nothing from a
                // previous user remains.
                userSettings.clearSettings()
                scope.launch { replicaClient.clearByTags { ReplicaTags.UserSpecificData in it } }

                AddOrUpdateResult.Created
            } else {
                // Fall back to an alternative account name when the plain one could not be added.
                val newlineAccount = Account("${userId.unwrap()}\n", UserAccountType.asString())
                // Same info as the first attempt, under a name with a trailing newline, e.g. "42"
                // becomes "42\n".
                val newlineAccountInfo = AccountInfo.Companion.create(
                    userId = userId,
                    accessToken = accessToken,
                    refreshToken = refreshToken,
                    expirationTime = expirationTime
                )

                // There is no third attempt: if this add fails too, Failed is returned.
                val isNewlineAccountAddedSuccessfully = native.addAccountExplicitly(
                    newlineAccount,
                    null,
                    object : TypeToken<AccountInfo>() {}.type
                        .let { bundler.intoBundle(it, newlineAccountInfo, Bundle()) }
                )

                if (isNewlineAccountAddedSuccessfully) {
                    native.setAuthToken(
                        newlineAccount,
                        UserAuthTokenType.asString(),
                        accessToken.asString(),
                    )

                    FirebaseCrashlytics
                        .getInstance()
                        .setUserId(userId.unwrap().toString())

                    setupNotifications(userId)
                    metricManager.setupAnalytics(userId)

                    userSettings.clearSettings()
                    scope.launch { replicaClient.clearByTags { ReplicaTags.UserSpecificData in it } }

                    AddOrUpdateResult.Created
                } else {
                    // On failure no account, token or settings have been changed.
                    AddOrUpdateResult.Failed
                }
            }
        } else {
            val newAccountInfo = AccountInfo.Companion.create(
                userId = userId,
                accessToken = accessToken,
                refreshToken = refreshToken,
                expirationTime = expirationTime
            )

            // Only the stored info is replaced. The system auth token is left as it was, so
            // accessToken still returns the old token while info holds the new one.
            this.info = newAccountInfo

            userSettings.clearSettings()
            scope.launch { replicaClient.clearByTags { ReplicaTags.UserSpecificData in it } }

            AddOrUpdateResult.Updated
        }
    }

    override val userCategories: PersistentSet<Category>?
        get() = when {
            // Stored categories are returned only when no account exists; with an account the
            // result is null.
            hasUserAccount() -> null
            else -> userSettings.categories
        }

    override val hasDriverLicence: Boolean
        get() = userSettings.hasDriverLicence

    override val hasMedicalHistory: Boolean
        get() = userSettings.hasMedicalHistory

    override val onboardingSources: PersistentSet<Any>?
        get() = userSettings.onboardingSources

    /**
     * Location and account type live in UserSettings, not on the system account, so removeAccount
     * leaves them in place.
     */
    override var userLocation: Location?
        get() = userSettings.settlementLocations
        set(location) {
            userSettings.settlementLocations = location
        }

    override var accountType: AccountType
        get() = userSettings.accountType
        set(accountType) {
            userSettings.accountType = accountType
        }

    private fun setupNotifications(id: UserId) {
        notificationsManager.setupForUser(id)
    }

    /**
     * Copies each old key's value to its new key, then clears the old key, so a rerun finds
     * nothing to move.
     */
    private fun processMigration() {
        val account = userAccount ?: return

        migrationPairs.forEach { (oldKey, newKey) ->
            try {
                // Both keys go through bundler.keyOf, the same mapping used when the bundler
                // stores info.
                val oldValue = native.getUserData(account, bundler.keyOf(oldKey))

                if (oldValue != null) {
                    // The new key is written before the old one is cleared, so an interruption
                    // still leaves the data under at least one key.
                    native.setUserData(account, bundler.keyOf(newKey), oldValue)
                    native.setUserData(account, bundler.keyOf(oldKey), null)
                    logger.warning { "Completed key migration from $oldKey to $newKey" }
                }
            } catch (e: Exception) {
                // A failure on one pair is logged and the next pair is still tried.
                logger.warning(e) { "Migration check failed failed" }
            }
        }
    }
}
