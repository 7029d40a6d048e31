/*
 * Collects the view model's friend statuses into a collector bound to this fragment, suspending
 * while collection runs.
 */
package ru.melrero.main.profile.user

internal suspend fun UserProfileFragment.observeFriendStatus() {
    viewModel.friendStatusState.collect(FriendStatusCollector(this))
}
