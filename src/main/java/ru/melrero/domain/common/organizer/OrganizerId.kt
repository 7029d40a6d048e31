/*
 * Wraps a Long as a distinct organizer identifier type. The private constructor means instances
 * come only from restore, which accepts any Long unchecked.
 */
package ru.melrero.domain.common.organizer

import common.library.core.value.wrapped.WrappedCompatValue

class OrganizerId private constructor(
    value: Long
) : WrappedCompatValue<Long, OrganizerId>(value) {

    companion object {
        fun restore(value: Long): OrganizerId {
            return OrganizerId(value)
        }
    }
}
