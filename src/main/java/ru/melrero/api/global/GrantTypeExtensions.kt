/*
 * Gives each grant type the fixed string it is sent as in requests.
 */
package ru.melrero.api.global

import ru.melrero.api.GrantType

fun GrantType.toQueryParam(): String {
    return when (this) {
        GrantType.Password -> "password"
        GrantType.Social -> "social"
        GrantType.RefreshToken -> "refresh_token"
    }
}
