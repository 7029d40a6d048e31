/*
 * Wraps an Int course id; the private constructor makes restore the only way to build one.
 */
package ru.melrero.domain.courses

import common.library.core.value.wrapped.WrappedCompatValue

class CourseId private constructor(value: Int) : WrappedCompatValue<Int, CourseId>(value) {
    companion object {
        fun restore(value: Int): CourseId {
            return CourseId(value)
        }
    }
}
