/*
 * Carries the chosen post type back with optional recycle items; a null set stays distinct from an
 * empty one.
 */
package ru.melrero.main.posts.createPost.selectPostType

import kotlinx.collections.immutable.PersistentSet
import ru.melrero.domain.profile.posts.post.RecycleItem
import ru.melrero.domain.profile.posts.postType.PostType

data class SelectPostTypeResponse(
    val selectedPostType: PostType,
    val selectedRecycleItems: PersistentSet<RecycleItem>?
)
