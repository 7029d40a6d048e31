/*
 * Exposes post type and recycle items together; each collect collects upstream through
 * ObserveRecycleItemsCollector, so values appear only once both selections exist.
 */
package ru.melrero.main.posts.createPost

import kotlinx.collections.immutable.PersistentSet
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.melrero.domain.profile.posts.post.RecycleItem
import ru.melrero.domain.profile.posts.postType.PostType

class ObserveRecycleItemsFlow(
    private val upstream: Flow<CreatePostViewModel.State>,
) : Flow<Pair<PostType, PersistentSet<RecycleItem>>> {
    override suspend fun collect(collector: FlowCollector<Pair<PostType, PersistentSet<RecycleItem>>>) {
        upstream.collect(ObserveRecycleItemsCollector(collector))
    }
}
