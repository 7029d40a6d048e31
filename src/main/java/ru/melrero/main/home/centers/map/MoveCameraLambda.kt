/*
 * Moves the map camera to the selected item's settlement coordinates at zoom 10 each time the
 * matched item changes.
 */
package ru.melrero.main.home.centers.map

import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

internal suspend fun ServiceMapFragment.moveCameraOnSelection() = viewModel
    .uiState
    .map { state ->
        state.selectedItemId?.let { id ->
            state.items.find { it.value.remoteId == id }
        }
    }
    .distinctUntilChanged()
    .collect {
        // Nothing moves when no item matches the id or the coordinates are null.
        it?.value?.settlement?.coordinates?.let {
            moveCameraTo(it, 10f)
        }
    }
