/*
 * Collects the surname input flow, passing the user so its collector can decide if the surname is
 * editable.
 */
package ru.melrero.main.profile_edit

import ru.melrero.domain.profile.User

internal suspend fun ProfileEditFragment.collectSurnameInput(user: User) {
    viewModel.surnameInputControl.value.collect(SurnameInputCollector(this, user))
}
