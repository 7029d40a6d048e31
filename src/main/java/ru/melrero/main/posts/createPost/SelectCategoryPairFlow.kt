/*
 * Adapts a click flow into a flow of type-set pairs: each collect subscribes to the clicks and
 * routes them through SelectCategoryPairCollector, which reads the fragment's view model on every
 * click.
 */
package ru.melrero.main.posts.createPost

import common.library.android.widget.ClickEvent

import kotlinx.collections.immutable.PersistentSet
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import ru.melrero.domain.profile.posts.postType.PostRecycleType
import ru.melrero.domain.profile.posts.postType.PostType

internal class SelectCategoryPairFlow(
    private val source: Flow<ClickEvent>,
    private val fragment: CreatePostFragment,
) : Flow<Pair<PersistentSet<PostType>, PersistentSet<PostRecycleType>>> {
    override suspend fun collect(
        collector: FlowCollector<Pair<PersistentSet<PostType>, PersistentSet<PostRecycleType>>>,
    ) {
        source.collect(SelectCategoryPairCollector(collector, fragment))
    }
}
