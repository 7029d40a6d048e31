package ru.melrero.main.posts.myPosts

import ru.melrero.domain.profile.posts.post.Post
import ru.melrero.main.posts.createPost.CreatePostResult

/**
 * Подставляет [post] в адаптер на позицию редактируемого поста, если [result] её содержит,
 * иначе прокручивает ленту к началу.
 */
private suspend fun MyPostsFragment.scrollToCreatedPost(result: CreatePostResult, post: Post?) {
    val position = result.myPostEditPosition
    // When either the edit position or the post is null, nothing is replaced and the list scrolls
    // to the top.
    if (position == null || post == null) {
        binding.postsList.scrollToPosition(0)
    } else {
        postsAdapter.setPostToPosition(position, post)
    }
}
