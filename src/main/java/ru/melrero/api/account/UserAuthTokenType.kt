/*
 * Holds the auth token type string under which the access token is cached.
 */
package ru.melrero.api.account

import common.library.core.value.wrapped.WrappedCaseSensitiveStringValue

object UserAuthTokenType : WrappedCaseSensitiveStringValue<UserAuthTokenType>("ru.melrero.user")
