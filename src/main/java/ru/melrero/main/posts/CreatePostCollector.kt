/*
 * Opens the create-post screen once for each user id it receives, using the fragment's nav
 * controller, bundler and requestCodeCreatePost.
 */
package ru.melrero.main.posts

import androidx.navigation.fragment.findNavController

import kotlinx.coroutines.flow.FlowCollector

import ru.melrero.R
import ru.melrero.domain.UserId
import ru.melrero.main.posts.createPost.CreatePostFragment

internal class CreatePostCollector(
    private val fragment: PostsFragment
) : FlowCollector<UserId> {
    override suspend fun emit(value: UserId) {
        with(fragment) {
            CreatePostFragment.navigate(findNavController(), bundler).apply {
                // Each emission makes its own navigation call, and with(fragment) supplies the
                // fragment members.
                toCreatePost(R.id.action_posts_to_create_post, requestCodeCreatePost, value)
            }
        }
    }
}
