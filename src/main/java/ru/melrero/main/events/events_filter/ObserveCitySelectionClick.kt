/*
 * Forwards city selection clicks from the adapter, after throttleUserInput, to the view model
 * through subscribeToFlow instead of a direct collect.
 */
package ru.melrero.main.events.events_filter

import common.library.android.coroutines.subscribeToFlow
import common.library.android.coroutines.throttleUserInput

internal suspend fun EventsFilterFragment.observeCitySelectionClick() {
    adapter.onCitySelectionClick.throttleUserInput().subscribeToFlow {
        viewModel.onCitySelectionClick()
    }
}
