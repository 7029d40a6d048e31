package ru.melrero.main.profile_edit

/**Коллекция состояния наличии водительских прав.*/
internal suspend fun ProfileEditFragment.collectHasDriverLicenceState() {
    // Suspends until the flow completes; every emitted value goes to DriverLicenceCollector.
    viewModel.hasDriverLicenceState.collect(
        DriverLicenceCollector(this)
    )
}
