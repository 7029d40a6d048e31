package ru.melrero.api

/**
 * How a token is asked for: by password, by a social network, or by a refresh token.
 */
enum class GrantType {
    Password,
    Social,
    RefreshToken,
}
