/*
 * Collects the view model's expanded-info state into an InfoExpandedCollector bound to this
 * fragment.
 */
package ru.melrero.main.profile_edit

internal suspend fun ProfileEditFragment.collectInfoExpandedState() {
    viewModel.isInfoExpandedState.collect(InfoExpandedCollector(fragment = this))
}
