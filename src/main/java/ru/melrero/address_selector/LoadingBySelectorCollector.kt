/*
 * Watches the address selector screen state and passes it through SettlementProcessingFlow,
 * OptionSettlementProcessingFlow, distinctUntilChanged and filterDefined. Each resulting
 * in-progress selector load goes to LoadingProgressCollector, which runs the request and writes
 * the result back into the same state.
 */
package ru.melrero.address_selector

import common.library.core.coroutines.filterDefined
import common.library.core.variable.ScreenState

import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterIsInstance
import common.library.core.state.load.LoadDataBySelectorState
import kotlinx.collections.immutable.PersistentList
import ru.melrero.api.global.AddressResponse

internal class LoadingBySelectorCollector(
    private val state: ScreenState<AddressSelectorState>,
    private val fragment: AddressSelectorFragment
) {
    
    suspend fun collectLoading() {
        // distinctUntilChanged comes before the type filter, so an identical InProgress value
        // emitted twice in a row starts only one request.
        state
            .observe()
            .let(::SettlementProcessingFlow)
            .let(::OptionSettlementProcessingFlow)
            .distinctUntilChanged()
            .filterDefined()
            .filterIsInstance<LoadDataBySelectorState.InProgress<PersistentList<AddressResponse>, UserGeoCoordinates>>()
            .collect(
                LoadingProgressCollector(
                    state,
                    fragment
                )
            )
    }
}
