/*
 * Handles a map state that carries a selected point. If exactly one event shares that point's
 * geometry, it reports a pin-click metric and selects the point. Otherwise it moves the camera
 * back to the point's stored position and zoom, and unselects the highlighted icon.
 */
package ru.melrero.main.search.events.map

import com.yandex.mapkit.Animation
import com.yandex.mapkit.map.CameraPosition
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

internal class SelectedPointStateCollector(
    private val fragment: EventsSearchMapFragment,
    private val scope: CoroutineScope
) : FlowCollector<EventsSearchMapUiState> {

    /**
     * Requires state.selectedPoint to be non-null, or every !! below throws a
     * NullPointerException.
     */
    override suspend fun emit(state: EventsSearchMapUiState) {
        // Events sharing the geometry of the selected point
        val matchingEvents = state.eventsMapLocations.filter { event ->
            event.geometry == state.selectedPoint!!.mapLocation?.geometry
        }

        // Zero matches also go to the else branch, just as several events stacked on one spot do.
        if (matchingEvents.size == 1) {
            fragment.metricManager.sendSimpleEvent(
                if (state.selectedPoint?.mapLocation?.isLarge == true) {
                    // Событие при нажатии на большую метку, в том числе федеральную
                    "map_large_or_federal_pin_click"
                } else {
                    // Событие при нажатии на обычную метку
                    "map_usual_pin_click"
                }
            )

            with(fragment) { scope.selectPoint(state.selectedPoint!!) }
        } else {
            fragment.mapView?.map?.apply {
                // Bearing and tilt are reset to 0, and the move uses a linear animation of 1f with
                // an empty completion callback.
                val oldCameraPosition = state.selectedPoint!!.run {
                    CameraPosition(point, zoom, 0f, 0f)
                }
                move(oldCameraPosition, Animation(Animation.Type.LINEAR, 1f)) {}
            }

            if (state.selectedPoint!!.mapLocation != null) {
                fragment.selectedMapObject?.let {
                    fragment.unselectIcon(state.selectedPoint!!.mapLocation!!, it)
                }
            }
        }
    }
}
