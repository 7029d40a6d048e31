/*
 * Maps the view model's stream of states to their isLoading flags, one Boolean for each state.
 */
package ru.melrero.main.posts

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class LoadingFlow(
    private val source: Flow<PostsViewModel.State>
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(LoadingStateCollector(collector))
    }
}
