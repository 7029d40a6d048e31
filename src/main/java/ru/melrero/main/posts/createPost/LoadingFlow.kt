/*
 * Turns the state flow into a Boolean loading flow: each collect subscribes to the source and
 * filters it through LoadingCollector.
 */
package ru.melrero.main.posts.createPost

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class LoadingFlow(private val source: Flow<CreatePostViewModel.State>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(LoadingCollector(collector))
    }
}
