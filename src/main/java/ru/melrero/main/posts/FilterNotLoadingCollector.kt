package ru.melrero.main.posts

import kotlinx.coroutines.flow.FlowCollector

// Passes values on only while the posts screen is not loading.
internal class FilterNotLoadingCollector<T>(
    private val collector: FlowCollector<T>,
    private val fragment: PostsFragment
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // State is read at each emit, not captured.
        val state = fragment.viewModel.state.value
        if (!state.isLoading) {
            collector.emit(value)
        }
    }
}
