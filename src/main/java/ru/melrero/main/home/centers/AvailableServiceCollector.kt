/*
 * Forwards each available service emitted into this collector to the fragment's view model as a
 * click, one call per emission.
 */
package ru.melrero.main.home.centers

import kotlinx.coroutines.flow.FlowCollector
import ru.melrero.domain.dobro_center.ServiceData

internal class AvailableServiceCollector(
    private val fragment: CentersFragment
) : FlowCollector<ServiceData.AvailableService> {
    override suspend fun emit(service: ServiceData.AvailableService) {
        fragment.viewModel.onAvailableServiceClick(service)
    }
}
