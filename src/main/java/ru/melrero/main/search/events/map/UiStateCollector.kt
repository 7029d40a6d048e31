/*
 * On every UI state, the settlement is refreshed from location without moving the camera if
 * permission is granted. Otherwise the location spinner is hidden and the location button shown.
 * The fine location is then marked as initialized.
 */
package ru.melrero.main.search.events.map

import common.library.android.widget.gone
import common.library.android.widget.visible
import kotlinx.coroutines.flow.FlowCollector

class UiStateCollector(private val fragment: EventsSearchMapFragment) : FlowCollector<EventsSearchMapUiState> {

    override suspend fun emit(state: EventsSearchMapUiState) {
        if (fragment.isLocationGranted()) {
            fragment.updateSettlementWithLocation(
                shouldCameraMove = false,
            )
        } else {
            fragment.binding.locationProgress.gone()
            fragment.binding.location.visible()
        }
        fragment.wasUserFineLocationInitialized = true
    }
}
