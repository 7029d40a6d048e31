/*
 * Pairs the selected post type with the selected recycle items of each CreatePostViewModel state
 * for downstream.
 */
package ru.melrero.main.posts.createPost

import kotlinx.collections.immutable.PersistentSet
import kotlinx.coroutines.flow.FlowCollector
import ru.melrero.domain.profile.posts.post.RecycleItem
import ru.melrero.domain.profile.posts.postType.PostType

class ObserveRecycleItemsCollector<T>(
    private val downstream: FlowCollector<Pair<PostType, PersistentSet<RecycleItem>>>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The cast also smart-casts value to State for the lines below; any other value throws
        // ClassCastException.
        value as CreatePostViewModel.State

        val selectedPostType = value.selectedPostType
        val selectedRecycleItems = value.selectedRecycleItems

        // Emits only when both the post type and the recycle items are selected
        val emitValue = if (selectedPostType != null && selectedRecycleItems != null) {
            selectedPostType to selectedRecycleItems
        } else null

        // A state with a type but null items emits nothing, and an unchanged state emits an equal
        // pair again.
        emitValue?.let { downstream.emit(it) }
    }
}
