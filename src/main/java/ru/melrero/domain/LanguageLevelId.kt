/*
 * Long-backed identifier for language levels, created only through restore because the constructor
 * is private.
 */
package ru.melrero.domain

import common.library.core.value.wrapped.WrappedCompatValue

class LanguageLevelId private constructor(value: Long)
    : WrappedCompatValue<Long, LanguageLevelId>(value) {

    companion object {
        fun restore(value: Long): LanguageLevelId {
            return LanguageLevelId(value)
        }
    }

}
