/*
 * On each near-events request, passes the fragment's permission manager to the view model's
 * updateLocationPermissionsState. The request value itself is not read.
 */
package ru.melrero.main.events

import common.library.android.permissions.checkPermissionManager

import kotlinx.coroutines.flow.FlowCollector

import ru.melrero.domain.events.EventsRequest

internal class LocationPermissionsCollector(private val fragment: EventsFragment) :
    FlowCollector<EventsRequest.NearEvents> {

    override suspend fun emit(value: EventsRequest.NearEvents) {
        fragment.viewModel.updateLocationPermissionsState(fragment.checkPermissionManager)
    }
}
