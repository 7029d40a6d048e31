/*
 * Throttled taps on the create-vacancy button are each forwarded to the view model; suspends while
 * collecting.
 */
package ru.melrero.main.event

import common.library.android.coroutines.throttleUserInput
import common.library.android.widget.onClick

internal suspend fun EventFragment.observeCreateVacancyClicks() {
    binding.createVacancy.onClick
        .throttleUserInput()
        .collect { viewModel.onCreateVacancyClick() }
}
