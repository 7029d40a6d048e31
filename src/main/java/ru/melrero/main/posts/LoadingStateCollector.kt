/*
 * Passes only the isLoading flag of each state to the wrapped collector.
 */
package ru.melrero.main.posts

import kotlinx.coroutines.flow.FlowCollector

internal class LoadingStateCollector(
    private val collector: FlowCollector<Boolean>
) : FlowCollector<PostsViewModel.State> {
    override suspend fun emit(value: PostsViewModel.State) = collector.emit(value.isLoading)
}
