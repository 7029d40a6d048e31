/*
 * Long-backed organization identifier; the private constructor leaves restore as the only way to
 * create one.
 */
package ru.melrero.domain

import common.library.core.value.wrapped.WrappedCompatValue

class OrganizationId private constructor(value: Long)
    : WrappedCompatValue<Long, OrganizationId>(value) {

    companion object {
        fun restore(value: Long): OrganizationId {
            return OrganizationId(value)
        }
    }

}
