/*
 * Turns each OnboardingLocationState from upstream into its locationPermissionState. Collection is
 * delegated to LocationPermissionMapFlowCollector, which treats every element as Input.
 */
package ru.melrero.login.onboarding

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LocationPermissionMapFlow(
    private val upstream: Flow<OnboardingLocationState>
) : Flow<LocationPermissionState> {

    override suspend fun collect(collector: FlowCollector<LocationPermissionState>)
        = upstream.collect(LocationPermissionMapFlowCollector<OnboardingLocationState>(collector))
}
