/*
 * Turns clicks on a button, passed through throttleUserInput, into navigation to post creation
 * with the current user id.
 */
package ru.melrero.main.posts.myPosts

import android.view.View

import androidx.navigation.fragment.findNavController

import common.library.android.coroutines.throttleUserInput
import common.library.android.widget.onClick

import kotlinx.coroutines.flow.mapNotNull

import ru.melrero.R
import ru.melrero.main.posts.createPost.CreatePostFragment

/**
 * Отслеживает клик по view [button] и открывает фрагмент создания поста.
 */
private suspend fun MyPostsFragment.observeButtonClick(button: View) {
    // Clicks that arrive while userId is still null are dropped by mapNotNull, so navigation never
    // starts without an id.
    button.onClick.throttleUserInput().mapNotNull { viewModel.userId.value }
        .collect {
            CreatePostFragment.navigate(findNavController(), bundler)
                .toCreatePost(R.id.action_my_posts_to_create_post, requestCodeCreatePost, it)
        }
}
