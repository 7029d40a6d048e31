/*
 * Wraps a refresh token string in the library's WrappedCaseInsensitiveStringValue type; restore is
 * its only factory.
 */
package ru.melrero.domain

import common.library.core.value.wrapped.WrappedCaseInsensitiveStringValue

class RefreshToken private constructor(value: String) : WrappedCaseInsensitiveStringValue<RefreshToken>(value) {
    companion object {
        fun restore(value: String): RefreshToken = RefreshToken(value)
    }
}
