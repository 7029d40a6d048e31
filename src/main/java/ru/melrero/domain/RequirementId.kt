/*
 * Wraps a Long requirement id; the private constructor makes restore the only factory.
 */
package ru.melrero.domain

import common.library.core.value.wrapped.WrappedCompatValue

class RequirementId private constructor(value: Long) : WrappedCompatValue<Long, RequirementId>(value) {
    companion object {
        fun restore(value: Long): RequirementId = RequirementId(value)
    }
}
