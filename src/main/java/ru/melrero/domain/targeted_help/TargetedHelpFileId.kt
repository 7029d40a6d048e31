/*
 * Wraps a Long as the identity type of targeted-help File; only restore builds one publicly.
 */
package ru.melrero.domain.targeted_help

import common.library.core.value.wrapped.WrappedCompatValue

class TargetedHelpFileId private constructor(value : Long) : WrappedCompatValue<Long, TargetedHelpFileId>(value) {
    companion object {
        fun restore(value: Long) : TargetedHelpFileId = TargetedHelpFileId(value = value)
    }
}
