/*
 * Wires the toolbar log-out button to the view model's logout handler, with repeated clicks
 * throttled.
 */
package ru.melrero.main.profile.personal

import common.library.android.widget.onThrottleClick

internal suspend fun PersonalProfileFragment.bindLogoutClick() {
    binding.toolbar.profileMeLogOut.onThrottleClick {
        viewModel.logoutClick()
    }
}
