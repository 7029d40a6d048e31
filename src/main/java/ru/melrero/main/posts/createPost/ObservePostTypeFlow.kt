/*
 * Post-type view over a CreatePostViewModel state stream; collecting it collects upstream through
 * ObservePostTypeCollector, so a repeated state re-emits the type.
 */
package ru.melrero.main.posts.createPost

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.melrero.domain.profile.posts.postType.PostType

class ObservePostTypeFlow(
    private val upstream: Flow<CreatePostViewModel.State>,
) : Flow<PostType> {
    override suspend fun collect(collector: FlowCollector<PostType>) {
        upstream.collect(ObservePostTypeCollector(collector))
    }
}
