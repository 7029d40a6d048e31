/*
 * Maps each upstream value through MapCollector, so the upstream must carry only Choice states,
 * such as the output of ObserveWhenFlow.
 */
package ru.melrero.address_selector

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.melrero.login.onboarding.LocationPermissionState

class MapFlow(
    private val upstream: Flow<Any?>
) : Flow<LocationPermissionState?> {
    override suspend fun collect(collector: FlowCollector<LocationPermissionState?>) {
        upstream.collect(MapCollector(collector))
    }
}
