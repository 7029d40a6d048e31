/*
 * Adapts AccountManager to AuthorizationHandler. It supplies the access token from account info
 * and the DaData key, and forwards token invalidation and account removal.
 */
package ru.melrero.api.account

import ru.melrero.api.DaDataApiId
import ru.melrero.api.di.AuthorizationHandler
import ru.melrero.domain.AccessToken

class RetryAccountAuthorizationHandler(
    private val accountManager: AccountManager,
    private val daDataApiId: DaDataApiId?,
) : AuthorizationHandler {

    override val accessToken: AccessToken?
        get() = when {
            // The token is read from stored info, not from the cached system auth token.
            accountManager.hasUserAccount() -> accountManager.info?.accessToken
            else -> null
        }

    override val daDataApiKey: String?
        get() = daDataApiId?.key

    override fun invalidateAccessToken() {
        accountManager.invalidateAccessToken()
    }

    override fun removeAccount() {
        accountManager.removeAccount()
    }
}
