/*
 * Wraps a Long post id; the private constructor leaves restore as the only way to create one.
 */
package ru.melrero.domain.profile.posts.post

import common.library.core.value.wrapped.WrappedCompatValue

class PostId private constructor(
    value: Long
) : WrappedCompatValue<Long, PostId>(value) {
    companion object {
        fun restore(value: Long): PostId =
            PostId(value)
    }
}
