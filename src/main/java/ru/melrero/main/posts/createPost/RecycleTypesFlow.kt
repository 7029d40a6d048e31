/*
 * Maps each upstream view model state to its availablePostRecycleTypes and emits one value per
 * state, passing through nulls and unchanged sets; each collector starts its own collection of the
 * upstream flow.
 */
package ru.melrero.main.posts.createPost

import kotlinx.collections.immutable.PersistentSet
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import ru.melrero.domain.profile.posts.postType.PostRecycleType

class RecycleTypesFlow(
    private val upstream: Flow<CreatePostViewModel.State>
) : Flow<PersistentSet<PostRecycleType>?> {
    override suspend fun collect(
        collector: FlowCollector<PersistentSet<PostRecycleType>?>
    ) {
        upstream.collect(
            collector = object : FlowCollector<CreatePostViewModel.State> {
                override suspend fun emit(value: CreatePostViewModel.State) {
                    collector.emit(value.availablePostRecycleTypes)
                }
            }
        )
    }
}
