/*
 * Forwards requirement clicks from the adapter, after throttleUserInput, to the view model,
 * passing the emitted requirements value as is.
 */
package ru.melrero.main.events.events_filter

import common.library.android.coroutines.throttleUserInput

internal suspend fun EventsFilterFragment.observeRequirementClick() {
    adapter.onRequirementClick.throttleUserInput().collect { requirements ->
        viewModel.onRequirementClick(requirements)
    }
}
