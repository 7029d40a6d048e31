/*
 * Turns a stream of click events into a stream of user ids by wrapping each downstream collector.
 */
package ru.melrero.main.posts

import common.library.android.widget.ClickEvent

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import ru.melrero.domain.UserId

internal class ClickUserIdFlow(
    private val source: Flow<ClickEvent>,
    private val fragment: PostsFragment
) : Flow<UserId> {
    override suspend fun collect(collector: FlowCollector<UserId>) {
        // Each call to collect subscribes to source again.
        source.collect(ClickUserIdCollector(collector, fragment))
    }
}
