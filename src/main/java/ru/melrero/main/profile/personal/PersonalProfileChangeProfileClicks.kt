/*
 * Forwards clicks on the toolbar's change-profile view to the view model's onProfileChangeClick
 * through onThrottleClick.
 */
package ru.melrero.main.profile.personal

import common.library.android.widget.onThrottleClick

suspend fun PersonalProfileFragment.observeProfileChangeClicks() {
    binding
        .toolbar
        .profileMeChangeProfile
        .onThrottleClick { viewModel.onProfileChangeClick() }
}
