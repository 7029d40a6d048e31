/*
 * Wraps AccountInfoData in an entity identified by user id and exposes its tokens and expiration
 * time. Changes go through the data class copy and create, so update and updateRefreshToken return
 * new AccountInfo instances rather than altering the receiver. The companion's create and restore
 * overloads both build an instance straight from the data.
 */
package ru.melrero.api.account

import common.library.core.entity.StatefulAbstractEntity
import ru.melrero.domain.AccessToken
import ru.melrero.domain.ExpirationTime
import ru.melrero.domain.RefreshToken
import ru.melrero.domain.UserId

class AccountInfo private constructor(state: AccountInfoData) : StatefulAbstractEntity<UserId, AccountInfoData, AccountInfo>(state) {

    override val identity: UserId
        get() = internalState.id

    /**
     * Used by both update methods to wrap each copied state in a fresh instance.
     */
    override fun create(state: AccountInfoData): AccountInfo {
        return AccountInfo(state)
    }

    val accessToken: AccessToken
        get() = internalState.accessToken

    val refreshToken: RefreshToken
        get() = internalState.refreshToken

    /**
     * Reads the data field expiresIn under a different name.
     */
    val expirationTime: ExpirationTime
        get() = internalState.expiresIn

    /**
     * Replaces all four fields, id included, so the result may have a different identity than the
     * receiver.
     */
    fun update(
        userId: UserId,
        accessToken: AccessToken,
        refreshToken: RefreshToken,
        expirationTime: ExpirationTime,
    ): AccountInfo {
        return create(
            internalState.copy(
                id = userId,
                accessToken = accessToken,
                refreshToken = refreshToken,
                expiresIn = expirationTime
            )
        )
    }

    /**
     * Keeps the user id and access token, replacing only the refresh token and expiry.
     */
    fun updateRefreshToken(refreshToken: RefreshToken, expirationTime: ExpirationTime): AccountInfo {
        return create(
            internalState.copy(refreshToken = refreshToken, expiresIn = expirationTime)
        )
    }

    companion object {

        fun create(value: AccountInfoData): AccountInfo {
            return AccountInfo(value)
        }

        fun create(
            userId: UserId,
            accessToken: AccessToken,
            refreshToken: RefreshToken,
            expirationTime: ExpirationTime,
        ): AccountInfo {
            return create(AccountInfoData(userId, accessToken, refreshToken, expirationTime))
        }

        /**
         * Builds the instance exactly as create does, by calling the private constructor.
         */
        fun restore(value: AccountInfoData): AccountInfo {
            return AccountInfo(value)
        }

        fun restore(
            userId: UserId,
            accessToken: AccessToken,
            refreshToken: RefreshToken,
            expirationTime: ExpirationTime,
        ): AccountInfo {
            return restore(AccountInfoData(userId, accessToken, refreshToken, expirationTime))
        }
    }
}
