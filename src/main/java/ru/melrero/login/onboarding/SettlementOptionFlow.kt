/*
 * Turns each upstream state into an Arrow Option of its settlement load state.
 */
package ru.melrero.login.onboarding

import arrow.core.Option
import arrow.core.toOption
import common.library.core.state.load.LoadDataBySelectorState
import kotlinx.collections.immutable.PersistentList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.melrero.address_selector.UserGeoCoordinates
import ru.melrero.api.global.AddressResponse

class SettlementOptionFlow(
    private val source: Flow<OnboardingLocationState?>
) : Flow<Option<LoadDataBySelectorState<PersistentList<AddressResponse>, UserGeoCoordinates>>> {

    override suspend fun collect(
        collector: FlowCollector<Option<LoadDataBySelectorState<PersistentList<AddressResponse>, UserGeoCoordinates>>>
    ) {
        source.collect {
            // Precondition: the source emits only GetSettlementProcessing values, such as the
            // output of SettlementProcessingFlow. A null or any other state throws
            // ClassCastException and ends collection.
            val processingState = it as OnboardingLocationState.GetSettlementProcessing
            // toOption gives None when the load state is null and Some(state) otherwise.
            collector.emit(processingState.state.toOption())
        }
    }
}
