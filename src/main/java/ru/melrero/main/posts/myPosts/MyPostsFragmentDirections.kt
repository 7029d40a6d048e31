/*
 * Builds navigation directions for the my-posts screen: one local action to post creation, plus
 * two public-profile directions taken from the shared main graph.
 */
package ru.melrero.main.posts.myPosts

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import ru.melrero.MainNavigationDirections
import ru.melrero.R

class MyPostsFragmentDirections private constructor() {
    companion object {
        /**
         * The action takes no arguments, so only its id is needed.
         */
        fun actionMyPostsToCreatePost(): NavDirections =
            ActionOnlyNavDirections(R.id.action_my_posts_to_create_post)

        fun toPublicProfileFragment() =
            MainNavigationDirections.toPublicProfileFragment()

        fun actionToPublicProfile() =
            MainNavigationDirections.actionToPublicProfile()
    }
}
