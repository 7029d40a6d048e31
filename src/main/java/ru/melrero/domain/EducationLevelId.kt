/*
 * Wraps a Long as a separate type for education level identifiers, created only through restore
 * because the constructor is private.
 */
package ru.melrero.domain

import common.library.core.value.wrapped.WrappedCompatValue

class EducationLevelId private constructor(
    value: Long
) : WrappedCompatValue<Long, EducationLevelId>(value) {

    companion object {
        fun restore(value: Long): EducationLevelId {
            return EducationLevelId(value)
        }
    }
}
