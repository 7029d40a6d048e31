/*
 * Exposes the post image of a CreatePostViewModel state stream; each collect subscribes to
 * upstream afresh through ObservePostImageCollector.
 */
package ru.melrero.main.posts.createPost

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.melrero.domain.File

class ObservePostImageFlow(
    private val upstream: Flow<CreatePostViewModel.State>,
) : Flow<File?> {
    override suspend fun collect(collector: FlowCollector<File?>) {
        upstream.collect(ObservePostImageCollector(collector))
    }
}
