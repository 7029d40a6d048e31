/*
 * Adapts an untyped flow into a flow of optional settlement load states by collecting the source
 * through SettlementStateCollector.
 */
package ru.melrero.main.events.events_map

import arrow.core.Option
import common.library.core.state.load.LoadDataBySelectorState
import kotlinx.collections.immutable.PersistentList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.melrero.address_selector.UserGeoCoordinates
import ru.melrero.api.global.AddressResponse

class SettlementStateFlow(
    private val flow: Flow<Any?>
) : Flow<Option<LoadDataBySelectorState<PersistentList<AddressResponse>, UserGeoCoordinates>>> {

    override suspend fun collect(
        collector: FlowCollector<Option<LoadDataBySelectorState<PersistentList<AddressResponse>, UserGeoCoordinates>>>
    ) {
        // Each collect call wraps its own collector and collects the source again, so every source
        // value must be a GetSettlementProcessing.
        flow.collect(SettlementStateCollector(collector = collector))
    }

}
