/*
 * Forwards each all-categories click from the adapter, after throttleUserInput, to the view model,
 * suspending while the flow is collected.
 */
package ru.melrero.main.events.events_filter

import common.library.android.coroutines.throttleUserInput

internal suspend fun EventsFilterFragment.observeAllCategoriesClick() {
    adapter.onAllCategoriesClick.throttleUserInput().collect {
        viewModel.onAllCategoriesClick()
    }
}
