/*
 * Unwraps each incoming value into its locationPermissionState and emits that downstream.
 */
package ru.melrero.login.onboarding

import kotlinx.coroutines.flow.FlowCollector

class LocationPermissionMapFlowCollector<T>(
    private val collector: FlowCollector<LocationPermissionState>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // The cast is unchecked, so any non-Input state throws ClassCastException and ends
        // collection. Upstream must therefore carry only Input states.
        val state = value as OnboardingLocationState.Input
        collector.emit(state.locationPermissionState)
    }
}
