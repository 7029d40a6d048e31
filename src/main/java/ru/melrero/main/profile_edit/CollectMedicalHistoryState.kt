/*
 * Suspends, feeding the view model's medical history flag into its checkbox.
 */
package ru.melrero.main.profile_edit

internal suspend fun ProfileEditFragment.collectMedicalHistoryState() {
    viewModel.hasMedicalHistoryState.collect(MedicalHistoryCollector(this))
}
