/*
 * Holds the social account ID, an optional remote token and the network type for a social login
 * request.
 */
package ru.melrero.authorization

data class AuthorizeBySocialNetworkRequestParams(
    val remoteId: String,
    val remoteToken: String?,
    val socialType: String
)
