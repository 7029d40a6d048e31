package ru.melrero.api

import ru.melrero.domain.AccessToken

/**
 * Values of the authorization header: the user's access token, or the app's service token before
 * sign-in.
 */
object AuthorizationHeader {
    fun createAuthorization(accessToken: AccessToken): String = "Bearer ${accessToken.unwrap()}"

    fun createDefault(serviceToken: String): String = "Bearer $serviceToken"
}
