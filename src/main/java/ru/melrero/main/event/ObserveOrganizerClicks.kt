/*
 * Throttled taps on the organizer view are each forwarded to the view model; suspends while
 * collecting.
 */
package ru.melrero.main.event

import common.library.android.coroutines.throttleUserInput
import common.library.android.widget.onClick

internal suspend fun EventFragment.observeOrganizerClicks() {
    binding.organizer.onClick
        .throttleUserInput()
        .collect { viewModel.onOrganizerClick() }
}
