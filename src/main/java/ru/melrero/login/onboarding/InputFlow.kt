/*
 * Narrows an untyped flow to OnboardingLocationState.Input values by wrapping each downstream
 * collector in InputFlowCollector, which drops every other element.
 */
package ru.melrero.login.onboarding

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class InputFlow(private val upstream: Flow<Any>) : Flow<OnboardingLocationState.Input> {

    override suspend fun collect(collector: FlowCollector<OnboardingLocationState.Input>)
        = upstream.collect(InputFlowCollector<Any>(collector))
}
