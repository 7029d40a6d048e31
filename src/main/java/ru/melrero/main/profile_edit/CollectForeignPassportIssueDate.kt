/*
 * Collects foreign passport issue dates into a collector that shows them on this fragment.
 */
package ru.melrero.main.profile_edit

internal suspend fun ProfileEditFragment.collectForeignPassportIssueDate() {
    viewModel.foreignPassportIssueDateState.collect(ForeignPassportIssueDateCollector(this))
}
