/*
 * Wraps a Long organizer type id; the private constructor makes restore the only way to build it.
 */
package ru.melrero.domain

import common.library.core.value.wrapped.WrappedCompatValue

class OrganizerTypeId private constructor(value: Long) : WrappedCompatValue<Long, OrganizerTypeId>(value) {
    companion object {
        fun restore(value: Long): OrganizerTypeId = OrganizerTypeId(value)
    }
}
