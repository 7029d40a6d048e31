/*
 * Each emitted in-progress value is written straight to isGoneVisible of the progress view.
 */
package ru.melrero.main.profile_edit

import common.library.android.widget.isGoneVisible
/**Коллекция состояния выполнения операции.*/
internal suspend fun ProfileEditFragment.collectInProgressState() {
    viewModel.isInProgressState.collect { isInProgress ->
        binding.profileEditProgress.isGoneVisible = isInProgress
    }
}
