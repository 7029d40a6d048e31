/*
 * Wraps a token string in a library value type; restore is the only entry point because the
 * constructor is private.
 */
package ru.melrero.domain

import common.library.core.value.wrapped.WrappedCaseInsensitiveStringValue

class AccessToken private constructor(value: String) : WrappedCaseInsensitiveStringValue<AccessToken>(value) {
    companion object {
        fun restore(value: String): AccessToken {
            return AccessToken(value)
        }
    }
}
