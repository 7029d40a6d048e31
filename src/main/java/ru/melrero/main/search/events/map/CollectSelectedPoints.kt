/*
 * Forwards each new non-null selected point in the UI state to a collector.
 */
package ru.melrero.main.search.events.map

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filter

private suspend fun EventsSearchMapFragment.collectSelectedPoints(scope: CoroutineScope) {
    viewModel.uiState
        .distinctUntilChangedBy { it.selectedPoint }
        .filter { it.selectedPoint != null }
        .collect(collector = SelectedPointStateCollector(this, scope))
}
