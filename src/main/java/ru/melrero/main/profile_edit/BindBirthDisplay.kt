/*
 * Feeds each birth display value to BirthDisplayCollector, which also toggles field editability.
 */
package ru.melrero.main.profile_edit

import ru.melrero.domain.profile.User

internal suspend fun bindBirthDisplay(
    fragment: ProfileEditFragment,
    user: User
) {
    fragment.viewModel.birthPickerControl.displayValue.collect(
        BirthDisplayCollector(fragment, user)
    )
}
