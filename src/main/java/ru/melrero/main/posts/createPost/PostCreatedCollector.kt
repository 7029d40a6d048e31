/*
 * Forwards each state's post-created pair, which is a flag with an optional Post, and skips any
 * state where that pair is null.
 */
package ru.melrero.main.posts.createPost

import kotlinx.coroutines.flow.FlowCollector

import ru.melrero.domain.profile.posts.post.Post

internal class PostCreatedCollector(
    private val downstream: FlowCollector<Pair<Boolean, Post?>>
) : FlowCollector<CreatePostViewModel.State> {
    override suspend fun emit(value: CreatePostViewModel.State) {
        value.isPostCreated
            ?.run { downstream.emit(this) }
    }
}
