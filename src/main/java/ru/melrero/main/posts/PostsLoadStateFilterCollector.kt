package ru.melrero.main.posts

import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import kotlinx.coroutines.flow.FlowCollector

/**
 * Пропускать только изменение состояния, в котором не идёт загрузка новых данных.
 */
internal class PostsLoadStateFilterCollector(
    private val collector: FlowCollector<CombinedLoadStates>,
) : FlowCollector<CombinedLoadStates> {

    /**
     * Only refresh is checked: append and prepend loads still pass, and other states are dropped,
     * not delayed.
     */
    override suspend fun emit(value: CombinedLoadStates) {
        if (value.refresh is LoadState.NotLoading)
            collector.emit(value)
    }
}
