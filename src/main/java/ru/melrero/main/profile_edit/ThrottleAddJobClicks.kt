/*
 * Wires the add-job button through onThrottleClick so its clicks call onAddJobClick.
 */
package ru.melrero.main.profile_edit

import common.library.android.widget.onThrottleClick

internal suspend fun ProfileEditFragment.throttleAddJobClicks() {
    binding.profileEditJobsAdd.onThrottleClick { viewModel.onAddJobClick() }
}
