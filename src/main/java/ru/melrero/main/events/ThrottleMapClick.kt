/*
 * Registers a throttled click handler on eventsRecyclerOpenMap that calls the view model's
 * onMapClick.
 */
package ru.melrero.main.events

import common.library.android.widget.onThrottleClick

internal suspend fun throttleMapClick(fragment: EventsFragment) {
    fragment.binding.eventsRecyclerOpenMap.onThrottleClick {
        fragment.viewModel.onMapClick()
    }
}
