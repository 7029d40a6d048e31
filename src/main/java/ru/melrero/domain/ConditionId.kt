/*
 * Long id wrapped in a library value type for conditions, created only through restore.
 */
package ru.melrero.domain

import common.library.core.value.wrapped.WrappedCompatValue

class ConditionId private constructor(value: Long) : WrappedCompatValue<Long, ConditionId>(value) {
    companion object {
        fun restore(value: Long): ConditionId {
            return ConditionId(value)
        }
    }
}
