/*
 * Sends clicks on the add-education control to the view model's onAddEducationClick.
 */
package ru.melrero.main.profile_edit

import common.library.android.widget.onThrottleClick

internal class EducationAddClickObserver(
    private val fragment: ProfileEditFragment,
) {
    suspend fun observe() {
        // onThrottleClick wraps every click before it reaches the view model.
        fragment.binding.profileEditEducationsAdd.onThrottleClick {
            fragment.viewModel.onAddEducationClick()
        }
    }
}
