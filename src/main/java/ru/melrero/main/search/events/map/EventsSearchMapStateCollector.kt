/*
 * Draws each loaded search state onto the fragment's map view. It first shows or hides the spinner
 * for the initial load. Once data is present, it clears every map object and puts back the
 * user-location marker. It then resets the selected object and builds a new clustered placemark
 * collection from the event locations.
 */
package ru.melrero.main.search.events.map

import common.library.android.widget.isGoneVisible
import kotlinx.coroutines.flow.FlowCollector
import ru.melrero.api.replica.LoadableUiState
import ru.melrero.api.search.EventsSearchMapData

internal class EventsSearchMapStateCollector(
    val fragment: EventsSearchMapFragment
) : FlowCollector<LoadableUiState<EventsSearchMapData>> {
    override suspend fun emit(value: LoadableUiState<EventsSearchMapData>) {
        fragment.binding.contentProgress.isGoneVisible = value.initialLoading

        // With no data, only the spinner is updated, and the map objects already drawn stay on
        // screen.
        val data = value.data ?: return

        val mapView = fragment.mapView!!
        mapView.map.mapObjects.clear()

        val state = fragment.getCurrentDisplayingState()
        val userFineLocation = state?.userFineLocation

        // The user location is drawn again only when both location objects exist and a fine
        // location is known, because clear() above removed it from the map.
        if (fragment.circleUserLocation != null
            && fragment.placemarkUserLocation != null
            && userFineLocation != null
        ) {
            fragment.enableUserFineLocation(userFineLocation)
        }

        fragment.selectedMapObject = null

        // With no locations, clusterizedCollection keeps its old reference, even though the map
        // was just cleared.
        if (data.eventsMapLocations.isNotEmpty()) {
            fragment.clusterizedCollection = fragment.mapView!!
                .map.mapObjects.addClusterizedPlacemarkCollection(fragment)

            fragment.setupMap(data.eventsMapLocations)
        }
    }
}
