/*
 * Wraps a nullable onboarding state flow so that each collection passes every upstream value to an
 * ObservedStateCollector built around the downstream collector.
 */
package ru.melrero.login.onboarding

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ObserveWhenStateFlow(
    private val source: Flow<OnboardingLocationState?>
) : Flow<OnboardingLocationState?> {

    override suspend fun collect(collector: FlowCollector<OnboardingLocationState?>) {
        // A new wrapper is made for each collect call, and the source is collected again each
        // time.
        source.collect(ObservedStateCollector(collector))
    }
}
