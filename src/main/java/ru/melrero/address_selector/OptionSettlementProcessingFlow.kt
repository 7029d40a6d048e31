/*
 * Flow that turns a stream of settlement-processing states into a stream of Option-wrapped load
 * task states by collecting upstream through OptionSettlementProcessingCollector.
 */
package ru.melrero.address_selector

import arrow.core.Option

import common.library.core.state.load.LoadDataBySelectorState

import kotlinx.collections.immutable.PersistentList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import ru.melrero.api.global.AddressResponse

/**
 * Поток, который отдаёт состояние задачи из элементов [AddressSelectorState.GetSettlementProcessing]
 * `upstream` в виде [Option].
 */
class OptionSettlementProcessingFlow(
    private val upstream: Flow<AddressSelectorState>
) : Flow<Option<LoadDataBySelectorState<PersistentList<AddressResponse>, UserGeoCoordinates>>> {

    override suspend fun collect(collector: FlowCollector<Option<LoadDataBySelectorState<PersistentList<AddressResponse>, UserGeoCoordinates>>>) {
        // Every upstream value must be GetSettlementProcessing, as in the output of
        // SettlementProcessingFlow, since the collector casts without checking.
        upstream.collect(OptionSettlementProcessingCollector<Any?>(collector))
    }
}
