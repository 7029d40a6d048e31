/*
 * Each collection wraps the given collector in a FilterCollector and collects the upstream into
 * it, so the permission check runs per emission.
 */
package ru.melrero.address_selector

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.melrero.login.onboarding.LocationPermissionState

class FilterFlow(
    private val upstream: Flow<Any?>,
    private val fragment: AddressSelectorFragment
) : Flow<LocationPermissionState.Process> {
    override suspend fun collect(collector: FlowCollector<LocationPermissionState.Process>) {
        upstream.collect(FilterCollector(collector, fragment))
    }
}
