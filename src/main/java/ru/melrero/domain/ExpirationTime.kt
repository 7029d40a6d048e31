/*
 * Wraps a Long as its own expiration time type; restore is the only entry point because the
 * constructor is private.
 */
package ru.melrero.domain

import common.library.core.value.wrapped.WrappedCompatValue

class ExpirationTime private constructor(
    value: Long
) : WrappedCompatValue<Long, ExpirationTime>(value) {

    companion object {
        fun restore(value: Long): ExpirationTime {
            return ExpirationTime(value)
        }
    }
}
