/*
 * Suspends, feeding the view model's jobs state into this fragment's job views.
 */
package ru.melrero.main.profile_edit

internal suspend fun ProfileEditFragment.collectJobsState() {
    viewModel.jobsState.collect(JobsCollector(this))
}
