/*
 * Opens the public profile screen for a friend clicked in postsAdapter, passing the friend's id
 * and requestCodePublicProfile through the UserProfileFragment navigation helper.
 */
package ru.melrero.main.posts

import androidx.navigation.fragment.findNavController
import common.library.android.coroutines.throttleUserInput
import kotlinx.coroutines.flow.collectLatest
import ru.melrero.R
import ru.melrero.main.profile.user.UserProfileFragment

internal suspend fun PostsFragment.collectFriendClicks() {
    postsAdapter
        .onFriendClick
        .throttleUserInput()
        .filterIfNotLoading()
        .collectLatest { friend ->
            if (!ifNavigatedToPublicProfile)
                UserProfileFragment.navigate(findNavController(), bundler)
                    .to(
                        R.id.public_profile,
                        friend.id,
                        requestCodePublicProfile
                    )
                    .also {
                        // Set after navigating, so later clicks do nothing while it stays true;
                        // nothing in this function clears it.
                        ifNavigatedToPublicProfile = true
                    }
        }
}
