/*
 * Int-backed identifier for organizer comments; unlike the other ids here it wraps an Int, not a
 * Long.
 */
package ru.melrero.domain

import common.library.core.value.wrapped.WrappedCompatValue

class OrganizerCommentId private constructor(value: Int)
    : WrappedCompatValue<Int, OrganizerCommentId>(value) {

    companion object {
        fun restore(value: Int): OrganizerCommentId {
            return OrganizerCommentId(value)
        }
    }

}
