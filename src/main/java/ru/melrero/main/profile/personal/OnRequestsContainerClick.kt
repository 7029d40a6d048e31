/*
 * Binds the requests container through onThrottleClick so its handler calls
 * viewModel.onRequestsClick.
 */
package ru.melrero.main.profile.personal

import common.library.android.widget.onThrottleClick

internal suspend fun PersonalProfileFragment.onRequestsContainerClick() {
    binding.requestsContainer.onThrottleClick {
        viewModel.onRequestsClick()
    }
}
