/*
 * Filters an upstream flow of any element type down to LocationPermissionState.Process values by
 * wrapping each collector in ProcessFlowCollector.
 */
package ru.melrero.login.onboarding

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ProcessFlow(private val upstream: Flow<*>) : Flow<LocationPermissionState.Process> {

    override suspend fun collect(collector: FlowCollector<LocationPermissionState.Process>)
        = upstream.collect(ProcessFlowCollector<Any?>(collector))
}
