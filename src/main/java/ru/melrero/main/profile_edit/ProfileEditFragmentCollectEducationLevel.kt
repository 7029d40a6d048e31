package ru.melrero.main.profile_edit

internal suspend fun ProfileEditFragment.collectEducationLevelDisplay() {
    // Suspends while collecting; EducationLevelDisplayCollector, bound to this fragment, does the
    // rendering.
    viewModel.educationLevelPickerControl.displayValue.collect(EducationLevelDisplayCollector(this))
}
