/*
 * Immutable snapshot of the service map screen: settlement, map items, selected item id, bottom
 * sheet and location permission state, each defaulting to empty, null, collapsed or idle.
 */
package ru.melrero.main.home.centers.map

import ru.melrero.domain.common.Location
import ru.melrero.domain.map.MapItem
import ru.melrero.login.onboarding.LocationPermissionState

data class ServiceMapUiState(
    val settlement: Location? = null,
    val items: List<MapItem> = listOf(),
    val selectedItemId: Long? = null,
    val bottomSheetState: BottomSheetState = BottomSheetState.Collapsed(),
    val locationPermissionState: LocationPermissionState = LocationPermissionState.Idle,
)
