/*
 * Maps each loadable center-service state from the view model to a UI state and renders it through
 * LoadingStateCollector.
 */
package ru.melrero.main.home.centers

import kotlinx.coroutines.flow.map
import me.brabebex.replica.single.Loadable
import ru.melrero.api.replica.toUiState
import ru.melrero.domain.dobro_center.CenterService

internal suspend fun CentersFragment.collectCenterServices() {
    viewModel.centerServicesState.map(Loadable<CenterService>::toUiState)
        .collect(LoadingStateCollector(this))
}
