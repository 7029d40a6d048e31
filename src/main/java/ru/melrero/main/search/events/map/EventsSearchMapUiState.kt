/*
 * Immutable screen state for the events map, where every field has a default so an empty instance
 * starts with no filter, closed calendar, no selection, no location, no cached camera and no map
 * locations.
 */
package ru.melrero.main.search.events.map

import com.yandex.mapkit.map.CameraPosition
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf
import ru.melrero.domain.common.Location
import ru.melrero.domain.events.EventMapLocation
import ru.melrero.main.search.events.filter.EventsSearchFilter

/**
 * Copy this value to change it; the persistent list keeps eventsMapLocations immutable between
 * copies.
 */
data class EventsSearchMapUiState(
    val currentSearchFilter: EventsSearchFilter? = null,
    val isCalendarOpened: Boolean = false,
    val selectedPoint: SelectedPoint? = null,
    val userFineLocation: Location? = null,
    val cachedCameraPosition: CameraPosition? = null,
    val eventsMapLocations: PersistentList<EventMapLocation> = persistentListOf()
)
