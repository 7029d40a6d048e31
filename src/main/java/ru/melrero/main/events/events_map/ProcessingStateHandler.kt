/*
 * Handles a Processing state by counting locations that share the selected point's geometry:
 * exactly one match selects the point in the fragment, while zero or several matches move the
 * camera there and may unselect the fragment's current icon.
 */
package ru.melrero.main.events.events_map

import com.yandex.mapkit.Animation
import com.yandex.mapkit.map.CameraPosition

import ru.melrero.domain.MapLocation

class ProcessingStateHandler(
    private val fragment: EventsMapFragment
) {
    fun handle(processingState: EventsMapState.Processing) {
        val similarLocations: MutableList<MapLocation> = mutableListOf()

        // Locations sharing the geometry of the selected point
        processingState.locations.forEach {
            // If the selected point has no mapLocation, the right side is null, so only locations
            // with a null geometry can match.
            if (it.data.geometry == processingState.selectedPoint.mapLocation?.data?.geometry)
                similarLocations.add(it)
        }
        // For example, two locations at the same geometry give a size of 2 and take the camera
        // branch, as do zero matches.
        if (similarLocations.size == 1) {
            fragment.selectPoint(processingState.selectedPoint)
        } else {
            // Uses the selected point's own zoom, unlike the fixed 10 in MapPointCameraMover.
            fragment.mapView?.map?.move(
                CameraPosition(
                    processingState.selectedPoint.point,
                    processingState.selectedPoint.zoom,
                    0.0f,
                    0.0f
                ),
                Animation(Animation.Type.LINEAR, 1f)
            ) {}
            // Unselecting needs both the selected location and a selectedMapObject in the
            // fragment's current processing state; if either is missing, nothing is unselected.
            if (processingState.selectedPoint.mapLocation != null) {
                fragment.currentProcessingState?.let {
                    val selectedMapObject = it.selectedMapObject
                    if (selectedMapObject != null)
                        fragment.unselectIcon(
                            processingState.selectedPoint.mapLocation,
                            selectedMapObject
                        )
                }
            }
        }
    }
}
