package ru.melrero.main.profile_edit

internal suspend fun ProfileEditFragment.collectEducationLevelDisplay() {
    // Suspends while collecting; EducationsLevelDisplayCollector, bound to this fragment, does the
    // rendering.
    viewModel.educationLevelPickerControl.displayValue.collect(EducationsLevelDisplayCollector(this))
}
