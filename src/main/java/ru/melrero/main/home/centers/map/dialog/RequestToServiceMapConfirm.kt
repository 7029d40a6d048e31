/*
 * Carries the map item to confirm and the key used to return the result.
 */
package ru.melrero.main.home.centers.map.dialog

import ru.melrero.domain.map.MapItem

data class RequestToServiceMapConfirm(
    val mapItem: MapItem,
    val resultKey: String
)
