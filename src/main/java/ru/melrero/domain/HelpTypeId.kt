/*
 * Wraps a Long id, and outside the class restore is the only way to build one.
 */
package ru.melrero.domain

import common.library.core.value.wrapped.WrappedCompatValue

class HelpTypeId private constructor(value: Long) : WrappedCompatValue<Long, HelpTypeId>(value) {

    companion object {
        fun restore(value: Long) = HelpTypeId(value)
    }
}
