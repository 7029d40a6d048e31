/*
 * Bundles the search filter, calendar flag, selected point, user location and camera position that
 * the events map hands back when it returns.
 */
package ru.melrero.main.search.events.map

import com.yandex.mapkit.map.CameraPosition
import ru.melrero.domain.common.Location
import ru.melrero.main.search.events.filter.EventsSearchFilter

data class EventsSearchMapReturnState(
    val currentSearchFilter: EventsSearchFilter,
    val isCalendarOpened: Boolean,
    val selectedPoint: SelectedPoint?,
    val userFineLocation: Location?,
    val cachedCameraPosition: CameraPosition?
)
