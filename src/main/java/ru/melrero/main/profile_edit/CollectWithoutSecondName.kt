/*
 * Collects the without-second-name flag, with the user, into a collector that updates the
 * second-name fields.
 */
package ru.melrero.main.profile_edit

import ru.melrero.domain.profile.User

internal suspend fun ProfileEditFragment.collectWithoutSecondName(user: User) {
    viewModel.withoutSecondNameState.collect(WithoutSecondNameCollector(this, user))
}
