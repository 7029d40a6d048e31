package ru.melrero.login.onboarding

import kotlinx.coroutines.flow.FlowCollector

// Passes on only the completed states, as ObserveWhenFlow does.
class ObservedStateCollector(
    private val collector: FlowCollector<OnboardingLocationState?>,
) : FlowCollector<OnboardingLocationState?> {
    override suspend fun emit(value: OnboardingLocationState?) {
        if (value is OnboardingLocationState.Completed) collector.emit(value)
    }
}
