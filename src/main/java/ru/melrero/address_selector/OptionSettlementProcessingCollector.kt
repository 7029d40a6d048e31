/*
 * Collector that emits the load task state of each GetSettlementProcessing value downstream as an
 * Arrow Option.
 */
package ru.melrero.address_selector

import arrow.core.Option
import arrow.core.toOption

import common.library.core.state.load.LoadDataBySelectorState

import kotlinx.collections.immutable.PersistentList
import kotlinx.coroutines.flow.FlowCollector

import ru.melrero.api.global.AddressResponse

/**
 * Диспетчер, передающий состояние задачи из [AddressSelectorState.GetSettlementProcessing] в виде [Option].
 */
class OptionSettlementProcessingCollector<T>(private val downstream: FlowCollector<Option<LoadDataBySelectorState<PersistentList<AddressResponse>, UserGeoCoordinates>>>) :
    FlowCollector<AddressSelectorState> {

    override suspend fun emit(value: AddressSelectorState) {
        // Upstream must yield only GetSettlementProcessing, because the cast throws for any other
        // state; a null state becomes None, otherwise Some.
        downstream.emit((value as AddressSelectorState.GetSettlementProcessing).state.toOption())
    }
}
