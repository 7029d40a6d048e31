/*
 * Wraps a Long tag id; restore is the only factory, and unwrap gives back the Long.
 */
package ru.melrero.domain

import common.library.core.value.wrapped.WrappedCompatValue

class TagId private constructor(value: Long): WrappedCompatValue<Long, TagId>(value) {

    companion object {
        fun restore(value: Long) = TagId(value)
    }
}
