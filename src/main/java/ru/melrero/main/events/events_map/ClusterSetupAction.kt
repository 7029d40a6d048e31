/*
 * Creates a clusterized placemark collection on the fragment's map and then calls setupMap, only
 * for a non-empty list; mapView must be non-null there.
 */
package ru.melrero.main.events.events_map

import ru.melrero.domain.MapLocation

private class ClusterSetupAction(
    private val fragment: EventsMapFragment
) {

    suspend operator fun invoke(list: List<MapLocation>) {
        if (list.isNotEmpty()) {
            fragment.clusterizedCollection = fragment.mapView!!.map
                .mapObjects.addClusterizedPlacemarkCollection(fragment)

            fragment.setupMap(list)
        }
    }
}
