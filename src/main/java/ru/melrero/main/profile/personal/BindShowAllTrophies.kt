/*
 * Sends throttled clicks on the trophies "show all" button to the view model's handler.
 */
package ru.melrero.main.profile.personal

import common.library.android.widget.onThrottleClick

internal suspend fun PersonalProfileFragment.bindShowAllTrophies() = with(binding) {
    aboutTrophiesShowAll.onThrottleClick {
        viewModel.onShowAllTrophiesClick()
    }
}
