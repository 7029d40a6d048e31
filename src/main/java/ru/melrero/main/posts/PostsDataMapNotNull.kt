package ru.melrero.main.posts

import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Emits the paging data of each upstream state, skipping states without it. */
class PostsDataMapNotNull(private val upstream: Flow<PostsViewModel.State>) :
    Flow<PagingData<PostsAdapter.Item>> {

    override suspend fun collect(collector: FlowCollector<PagingData<PostsAdapter.Item>>) {
        // Every downstream collection starts its own upstream collection; nothing is shared or
        // cached between collectors.
        upstream.collect(PostsDataMapNotNullCollector(collector))
    }
}
