package ru.melrero.main.posts

import common.library.android.widget.ClickEvent

import kotlinx.coroutines.flow.FlowCollector

import ru.melrero.domain.UserId

// Maps each click to the current user id, skipping clicks while no user id is known.
internal class ClickUserIdCollector(
    private val collector: FlowCollector<UserId>,
    private val fragment: PostsFragment
) : FlowCollector<ClickEvent> {
    override suspend fun emit(value: ClickEvent) {
        // userId is read per click, so an id set later applies to later clicks.
        fragment.viewModel.userId?.let { collector.emit(it) }
    }
}
