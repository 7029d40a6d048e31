/*
 * Wraps a Long event identifier; the constructor is private, so instances come only from restore.
 */
package ru.melrero.domain.events

import common.library.core.value.wrapped.WrappedCompatValue

class EventId private constructor(value: Long) : WrappedCompatValue<Long, EventId>(value) {

    companion object {
        fun restore(value: Long) = EventId(value)
    }
}
