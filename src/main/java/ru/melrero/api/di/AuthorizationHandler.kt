package ru.melrero.api.di

import common.library.api.errors.AuthorizationFailureHandler
import ru.melrero.domain.AccessToken

/**
 * Gives the api modules the credentials of their requests and handles a refused authorization.
 */
interface AuthorizationHandler : AuthorizationFailureHandler {
    val accessToken: AccessToken?

    val daDataApiKey: String?
}
