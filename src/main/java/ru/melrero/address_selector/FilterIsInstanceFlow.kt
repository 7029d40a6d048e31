/*
 * Routes each collection through FilterIsInstanceCollector, so collectors receive only Process
 * instances and never null, despite the nullable element type.
 */
package ru.melrero.address_selector

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.melrero.login.onboarding.LocationPermissionState

class FilterIsInstanceFlow(
    private val upstream: Flow<Any?>
) : Flow<LocationPermissionState.Process?> {
    override suspend fun collect(collector: FlowCollector<LocationPermissionState.Process?>) {
        upstream.collect(FilterIsInstanceCollector(collector))
    }
}
