/*
 * Value holder for a user id, both tokens and the expiry, copied by AccountInfo on every update.
 */
package ru.melrero.api.account

import ru.melrero.domain.AccessToken
import ru.melrero.domain.ExpirationTime
import ru.melrero.domain.RefreshToken
import ru.melrero.domain.UserId

data class AccountInfoData(
    val id: UserId,
    val accessToken: AccessToken,
    val refreshToken: RefreshToken,
    val expiresIn: ExpirationTime,
)
