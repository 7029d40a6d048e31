/*
 * Passes the view model's refreshing state to RefreshingCollector, suspending while it collects.
 */
package ru.melrero.main.profile.personal

internal suspend fun PersonalProfileFragment.bindRefreshing() {
    viewModel.isRefreshing.collect(RefreshingCollector(this))
}
