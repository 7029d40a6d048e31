/*
 * Forwards online type clicks from the adapter, after throttleUserInput, to the view model with
 * the clicked status passed unchanged.
 */
package ru.melrero.main.events.events_filter

import common.library.android.coroutines.throttleUserInput

internal suspend fun EventsFilterFragment.observeOnlineTypeClick() {
    adapter.onOnlineTypeClick.throttleUserInput().collect { status ->
        viewModel.onOnlineStatusClick(status)
    }
}
