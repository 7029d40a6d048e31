/*
 * Feeds the view model's user profile state into UserProfileStateCollector.
 */
package ru.melrero.main.profile.user

suspend fun UserProfileFragment.collectUserProfileState() {
    viewModel.userProfileState.collect(UserProfileStateCollector(this))
}
