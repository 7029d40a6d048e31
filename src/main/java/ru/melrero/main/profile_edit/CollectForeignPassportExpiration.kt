package ru.melrero.main.profile_edit

// Collecting a StateFlow never completes normally.
suspend fun ProfileEditFragment.collectForeignPassportExpirationDate() {
    // Every date emitted is rendered by a collector bound to this fragment.
    viewModel
        .foreignPassportExpirationDateState
        .collect(collector = ForeignPassportExpirationCollector(this))
}
