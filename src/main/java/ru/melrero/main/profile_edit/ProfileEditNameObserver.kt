/*
 * Collects the view model's name input flow with a ProfileEditNameCollector for the given user,
 * suspending while that collection runs.
 */
package ru.melrero.main.profile_edit

import ru.melrero.domain.profile.User

internal class ProfileEditNameObserver(
    private val fragment: ProfileEditFragment,
    private val user: User
) {

    suspend fun observe() {
        fragment.viewModel.nameInputControl.value.collect(
            ProfileEditNameCollector(
                fragment = fragment,
                user = user,
            )
        )
    }

}
