/*
 * Wraps a Long as a RequirementPreviewId; because the constructor is private, restore is the only
 * way to make one.
 */
package ru.melrero.domain

import common.library.core.value.wrapped.WrappedCompatValue

class RequirementPreviewId private constructor(
    value: Long
) : WrappedCompatValue<Long, RequirementPreviewId>(
    value
) {

    companion object {
        fun restore(
            value: Long
        ) =
            RequirementPreviewId(
                value
            )
    }
}
