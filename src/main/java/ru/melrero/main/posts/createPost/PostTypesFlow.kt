/*
 * Maps each view model state to its availablePostTypes and emits one value per upstream state,
 * passing through nulls and unchanged sets, so collectors receive the set each time the state
 * emits.
 */
package ru.melrero.main.posts.createPost

import kotlinx.collections.immutable.PersistentSet
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import ru.melrero.domain.profile.posts.postType.PostType

class PostTypesFlow(
    private val upstream: Flow<CreatePostViewModel.State>
) : Flow<PersistentSet<PostType>?> {
    override suspend fun collect(
        collector: FlowCollector<PersistentSet<PostType>?>
    ) {
        upstream.collect(
            collector = object : FlowCollector<CreatePostViewModel.State> {
                override suspend fun emit(value: CreatePostViewModel.State) {
                    collector.emit(value.availablePostTypes)
                }
            }
        )
    }
}
