/*
 * Redraws map items only when the items, selected id or bottom-sheet state change, and skips other
 * UI-state updates.
 */
package ru.melrero.main.home.centers.map

import kotlinx.coroutines.flow.distinctUntilChangedBy

internal suspend fun ServiceMapFragment.observeMapItems() = viewModel
    .uiState
    .distinctUntilChangedBy {
        (it.items to it.selectedItemId) to it.bottomSheetState
    }
    .collect(::renderMapItems)
