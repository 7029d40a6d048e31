/*
 * A cold Flow of the nullable settlement Location, derived from a ServiceMapUiState flow.
 */
package ru.melrero.main.home.centers.map

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.melrero.domain.common.Location

class SettlementMapFlow(
    private val uiState: Flow<ServiceMapUiState>,
) : Flow<Location?> {

    override suspend fun collect(collector: FlowCollector<Location?>) {
        // Every collect call subscribes upstream with a new SettlementMapCollector around the
        // caller's collector.
        uiState.collect(SettlementMapCollector(collector))
    }
}
