/*
 * Forwards clicks on the organizations container to the view model's onOrganizationsClick through
 * onThrottleClick.
 */
package ru.melrero.main.profile.personal

import common.library.android.widget.onThrottleClick

suspend fun PersonalProfileFragment.observeOrganizationsClicks() {
    binding.organizationsContainer.onThrottleClick { viewModel.onOrganizationsClick() }
}
