/*
 * Narrows a location-permission flow to its Process values by routing each upstream emission
 * through ProcessFilterCollector into the downstream collector.
 */
package ru.melrero.main.vacancy

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ProcessFilterFlow(
    val upstream: Flow<LocationPermissionState?>
) : Flow<LocationPermissionState.Process?> {
    override suspend fun collect(collector: FlowCollector<LocationPermissionState.Process?>) {
        upstream.collect(ProcessFilterCollector(collector))
    }
}
