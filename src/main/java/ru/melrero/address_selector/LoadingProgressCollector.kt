/*
 * Runs one address lookup for each in-progress selector state, using the selector's coordinates
 * with the fragment's API. On success it sends the agent an update carrying the addresses. On any
 * other failure it logs a warning, shows a load-error message and sends the transformation built
 * by settlementProcessingFailure.
 */
package ru.melrero.address_selector

import java.util.concurrent.CancellationException

import common.library.android.string.rString
import common.library.core.state.load.LoadDataBySelectorState
import common.library.core.variable.ScreenState

import kotlinx.collections.immutable.PersistentList
import kotlinx.coroutines.flow.FlowCollector

import ru.melrero.R
import ru.melrero.api.global.AddressResponse
import ru.melrero.api.overview.getAddressSuggestionLocationData

internal class LoadingProgressCollector(
    private val state: ScreenState<AddressSelectorState>,
    private val fragment: AddressSelectorFragment
) : FlowCollector<LoadDataBySelectorState.InProgress<PersistentList<AddressResponse>, UserGeoCoordinates>> {
    
    override suspend fun emit(
        value: LoadDataBySelectorState.InProgress<PersistentList<AddressResponse>, UserGeoCoordinates>
    ) {
        // The cancellation catch must stay ahead of the Throwable catch; otherwise a cancelled
        // request would be logged and shown as a failure.
        try {
            val addresses = fragment.api.overview().getAddressSuggestionLocationData(
                value.selector.coordinates
            )
            state.agent.send { it.update(addresses) }
            
        } catch (e: CancellationException) {
            // Cancelled loading ends without reporting an error.
        } catch (e: Throwable) {
            fragment.logger.warning(SearchAddressErrorText)
            fragment.messageDisplay.showMessage(R.string.error_load_failed.rString)
            // This only changes a GetSettlementProcessing state; any other current state passes
            // through unchanged.
            state.agent.send(settlementProcessingFailure(e))
        }
    }
}
