/*
 * Passes Process states from upstream onward only while the fragment holds both location
 * permissions. The per-element check is delegated to PermissionProcessFlowCollector, which reads
 * the fragment's context.
 */
package ru.melrero.login.onboarding

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PermissionProcessFlow(private val upstream: Flow<LocationPermissionState.Process>,
                            private val fragment: OnboardingLocationFragment
) : Flow<LocationPermissionState.Process> {

    override suspend fun collect(collector: FlowCollector<LocationPermissionState.Process>)
        = upstream.collect(PermissionProcessFlowCollector(collector, fragment))
}
