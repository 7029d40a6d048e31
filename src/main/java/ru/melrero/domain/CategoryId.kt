/*
 * Long id wrapped in a library value type, built only through restore because the constructor is
 * private.
 */
package ru.melrero.domain

import common.library.core.value.wrapped.WrappedCompatValue

class CategoryId private constructor(value: Long) : WrappedCompatValue<Long, CategoryId>(value) {
    companion object {
        fun restore(value: Long): CategoryId {
            return CategoryId(value)
        }
    }
}
