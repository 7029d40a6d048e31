/*
 * Wraps a Long as a post type id; restore is the only public way to create one.
 */
package ru.melrero.domain.profile.posts.postType

import common.library.core.value.wrapped.WrappedCompatValue

class PostTypeId private constructor(
    value: Long
) : WrappedCompatValue<Long, PostTypeId>(value) {

    companion object {

        fun restore(value: Long) = PostTypeId(value)
    }
}
