/*
 * Bundles a request key with offered post types, recycle types and optional preselected recycle
 * items, all held in immutable persistent sets.
 */
package ru.melrero.main.posts.createPost.selectPostType

import kotlinx.collections.immutable.PersistentSet
import ru.melrero.domain.profile.posts.post.RecycleItem
import ru.melrero.domain.profile.posts.postType.PostRecycleType
import ru.melrero.domain.profile.posts.postType.PostType

data class SelectPostTypeRequest(
    val requestKey: String,
    val postTypes: PersistentSet<PostType>,
    val postRecycleTypes: PersistentSet<PostRecycleType>,
    val selectedRecycleItems: PersistentSet<RecycleItem>?
)
