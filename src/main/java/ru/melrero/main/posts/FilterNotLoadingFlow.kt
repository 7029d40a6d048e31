/*
 * Flow that drops upstream values while the posts view model reports loading, checking again at
 * each emission.
 */
package ru.melrero.main.posts

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class FilterNotLoadingFlow<T>(
    private val source: Flow<T>,
    private val fragment: PostsFragment
) : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) {
        source.collect(FilterNotLoadingCollector(collector, fragment))
    }
}
