/*
 * Maps each state emitted by the wrapped flow to its isLoading flag, collecting upstream anew for
 * every collector.
 */
package ru.melrero.main.posts.myPosts

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MyPostsLoadingFlow(private val flow: Flow<MyPostsViewModel.State>) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect { collector.emit(it.isLoading) }
    }

}
