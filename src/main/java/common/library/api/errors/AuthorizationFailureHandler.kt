package common.library.api.errors

/**
 * What the api does when the server refuses a request's authorization.
 */
interface AuthorizationFailureHandler {

    /** Drops the current access token, so the next request gets a fresh one. */
    fun invalidateAccessToken()

    /** Signs the user out: called when a fresh token is refused too. */
    fun removeAccount()
}
