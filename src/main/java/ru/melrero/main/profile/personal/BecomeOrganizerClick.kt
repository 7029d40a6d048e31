/*
 * Forwards clicks on the toolbar's become-organizer view to the view model's
 * onBecomeOrganizerClick, via onThrottleClick.
 */
package ru.melrero.main.profile.personal

import common.library.android.widget.onThrottleClick

internal suspend fun PersonalProfileFragment.collectBecomeOrganizerClicks() {
    binding.toolbar.profileMeBecomeOrganizer.onThrottleClick {
        viewModel.onBecomeOrganizerClick()
    }
}
