/*
 * Binds the friends container through onThrottleClick so its handler calls
 * viewModel.onFriendsClick.
 */
package ru.melrero.main.profile.personal

import common.library.android.widget.onThrottleClick

internal suspend fun PersonalProfileFragment.onFriendsContainerClick() {
    binding.friendsContainer.onThrottleClick {
        viewModel.onFriendsClick()
    }
}
