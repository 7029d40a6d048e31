/*
 * Forwards each state's non-null postsData to the wrapped collector and drops the rest;
 * PostsDataMapNotNull collects its upstream through it.
 */
package ru.melrero.main.posts

import androidx.paging.PagingData
import kotlinx.coroutines.flow.FlowCollector

class PostsDataMapNotNullCollector(private val collector: FlowCollector<PagingData<PostsAdapter.Item>>) :
    FlowCollector<PostsViewModel.State> {

    override suspend fun emit(value: PostsViewModel.State) {
        value.postsData?.let { collector.emit(it) }
    }
}
