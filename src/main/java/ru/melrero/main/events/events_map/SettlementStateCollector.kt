/*
 * Turns each emitted value, which must be a GetSettlementProcessing, into an Option of its load
 * state and forwards it downstream.
 */
package ru.melrero.main.events.events_map

import arrow.core.Option
import arrow.core.toOption
import common.library.core.state.load.LoadDataBySelectorState
import kotlinx.collections.immutable.PersistentList
import kotlinx.coroutines.flow.FlowCollector
import ru.melrero.address_selector.UserGeoCoordinates
import ru.melrero.api.global.AddressResponse

// Maps each settlement processing state to its optional loading task.
class SettlementStateCollector<T>(
    private val collector: FlowCollector<Option<LoadDataBySelectorState<PersistentList<AddressResponse>, UserGeoCoordinates>>>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // A null state becomes None and any other state becomes Some, so downstream code sees
        // absence as an Option rather than null.
        collector.emit((value as EventsMapState.GetSettlementProcessing).state.toOption())
    }
}
