/*
 * Collects distinct settlement values from the view model's uiState into a SettlementCollector
 * bound to the fragment.
 */
package ru.melrero.main.home.centers.map

import kotlinx.coroutines.flow.distinctUntilChanged

internal class SettlementObserver(private val fragment: ServiceMapFragment) {
    suspend fun observe() {
        SettlementMapFlow(fragment.viewModel.uiState)
            .distinctUntilChanged()
            .collect(SettlementCollector(fragment))
    }
}
