/*
 * Wraps a Long as a distinct education identifier type; the private constructor leaves restore as
 * the only way to create one.
 */
package ru.melrero.domain

import common.library.core.value.wrapped.WrappedCompatValue

class EducationId private constructor(
    value: Long
) : WrappedCompatValue<Long, EducationId>(value) {

    companion object {
        fun restore(value: Long): EducationId {
            return EducationId(value)
        }
    }
}
