/*
 * Holds the map screen state, where location stays null until a starting location is supplied.
 */
package ru.melrero.main.map

import ru.melrero.domain.common.Location

data class MapUiState(
    val location: Location? = null
)
