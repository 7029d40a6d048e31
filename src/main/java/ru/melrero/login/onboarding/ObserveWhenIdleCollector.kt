/*
 * Wraps a FlowCollector so that only OnboardingLocationState.Idle values reach it, and every other
 * emission is dropped.
 */
package ru.melrero.login.onboarding

import kotlinx.coroutines.flow.FlowCollector

// Passes on only the Idle states.
internal class ObserveWhenIdleCollector<T>(
    private val collector: FlowCollector<Any?>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (value is OnboardingLocationState.Idle) {
            collector.emit(value)
        }
    }
}
