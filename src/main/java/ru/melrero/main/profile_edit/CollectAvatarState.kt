/*
 * Suspends, feeding the view model's avatar state into this fragment's avatar view.
 */
package ru.melrero.main.profile_edit

import ru.melrero.domain.profile.User

internal suspend fun ProfileEditFragment.collectAvatarState(
    user: User,
) {

    viewModel.avatarState.collect(AvatarCollector(this, user))
}
