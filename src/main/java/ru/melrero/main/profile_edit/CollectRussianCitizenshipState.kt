/*
 * Suspends, feeding the view model's Russian citizenship flag into its checkbox.
 */
package ru.melrero.main.profile_edit

internal suspend fun ProfileEditFragment.collectRussianCitizenshipState() {
    viewModel.isRussianCitizenshipState.collect(RussianCitizenshipCollector(this))
}
