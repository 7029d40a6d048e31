/*
 * Forwards only values that are OnboardingLocationState.Input to the wrapped collector. Null and
 * any other value are discarded without notice.
 */
package ru.melrero.login.onboarding

import kotlinx.coroutines.flow.FlowCollector

class InputFlowCollector<T>(private val collector: FlowCollector<OnboardingLocationState.Input>) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        if (value is OnboardingLocationState.Input) {
            collector.emit(value)
        }
    }
}
