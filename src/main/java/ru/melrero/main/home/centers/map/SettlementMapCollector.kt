/*
 * Narrows ServiceMapUiState values to their settlement field, nulls included, and forwards them to
 * the wrapped Location? collector.
 */
package ru.melrero.main.home.centers.map

import kotlinx.coroutines.flow.FlowCollector
import ru.melrero.domain.common.Location

class SettlementMapCollector(
    private val collector: FlowCollector<Location?>,
) : FlowCollector<ServiceMapUiState> {

    override suspend fun emit(value: ServiceMapUiState) =
        collector.emit(value.settlement)
}
