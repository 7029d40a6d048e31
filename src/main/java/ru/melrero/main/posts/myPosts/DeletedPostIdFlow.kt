/*
 * Turns a state flow into a flow of deleted post ids. Each collect starts a new collection of the
 * upstream through DeletedPostIdCollector.
 */
package ru.melrero.main.posts.myPosts

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DeletedPostIdFlow(
    private val upstream: Flow<MyPostsViewModel.State>
): Flow<Int?> {

    override suspend fun collect(collector: FlowCollector<Int?>) {
        upstream.collect(DeletedPostIdCollector(collector))
    }
}
