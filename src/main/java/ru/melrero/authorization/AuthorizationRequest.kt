/*
 * Holds optional social-network authorization parameters and an optional result key, both null by
 * default.
 */
package ru.melrero.authorization

data class AuthorizationRequest(
    val authorizationBySocialNetworkTaskParams: AuthorizeBySocialNetworkRequestParams? = null,
    val resultKey: String? = null
)
