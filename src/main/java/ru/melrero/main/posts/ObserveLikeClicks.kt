/*
 * Sends a like request per clicked post and hands each non-null response to the adapter for that
 * post.
 */
package ru.melrero.main.posts

import common.library.android.coroutines.throttleUserInput
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.mapNotNull

internal suspend fun PostsFragment.observeLikeClicks() {
    // A newer click cancels an unfinished request and its response handling, through
    // collectLatest.
    postsAdapter.onLikeClick
        .throttleUserInput()
        .filterIfNotLoading()
        .collectLatest { post ->
            viewModel.likePost(post).mapNotNull { it }.collectLatest { response -> postsAdapter.likePost(post, response) }
        }
}
