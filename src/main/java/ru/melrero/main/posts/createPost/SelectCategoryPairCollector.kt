/*
 * Turns each click into the pair of available post types and recycle types from the current
 * view-model state, and drops the click when either set is null.
 */
package ru.melrero.main.posts.createPost

import common.library.android.widget.ClickEvent

import kotlinx.collections.immutable.PersistentSet
import kotlinx.coroutines.flow.FlowCollector

import ru.melrero.domain.profile.posts.postType.PostRecycleType
import ru.melrero.domain.profile.posts.postType.PostType

internal class SelectCategoryPairCollector(
    private val downstream: FlowCollector<Pair<PersistentSet<PostType>, PersistentSet<PostRecycleType>>>,
    private val fragment: CreatePostFragment,
) : FlowCollector<ClickEvent> {
    override suspend fun emit(value: ClickEvent) {
        // Both sets are read from state.value at click time rather than kept from earlier clicks,
        // so each click sees the latest loaded sets.
        val availablePostTypes = fragment.viewModel.state.value.availablePostTypes
        val availablePostRecycleTypes = fragment.viewModel.state.value.availablePostRecycleTypes
        // Clicks are dropped until both type sets are available.
        (if (availablePostTypes != null && availablePostRecycleTypes != null) availablePostTypes to availablePostRecycleTypes else null)
            ?.let { downstream.emit(it) }
    }
}
