/*
 * Asks the view model for one account refresh and does nothing else.
 */
package ru.melrero.main.profile.personal

internal suspend fun PersonalProfileFragment.bindRefreshAccount() {
    viewModel.refreshAccount()
}
