/*
 * Typed Long wrapper for a user identifier; instances come only from restore.
 */
package ru.melrero.domain

import common.library.core.value.wrapped.WrappedCompatValue

class UserId private constructor(value: Long) : WrappedCompatValue<Long, UserId>(value) {
    companion object {
        fun restore(value: Long) = UserId(value)
    }
}
