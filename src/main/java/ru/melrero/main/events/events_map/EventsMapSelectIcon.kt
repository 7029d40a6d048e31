/*
 * Passes a placemark into the events map state as the selected map object.
 */
package ru.melrero.main.events.events_map

import com.yandex.mapkit.map.PlacemarkMapObject

internal fun EventsMapState.selectIconSendWhen(marker: PlacemarkMapObject): EventsMapState {
    if (this is EventsMapState.Processing) {
        return inputSelectedMapObject(marker)
    } else {
        // Non-Processing states are returned unchanged, so the marker is ignored.
        return this
    }
}
