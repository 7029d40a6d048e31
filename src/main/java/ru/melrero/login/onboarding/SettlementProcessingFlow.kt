/*
 * Filters a nullable onboarding state flow down to GetSettlementProcessing values. Null and all
 * other states are dropped, so downstream receives the narrowed type.
 */
package ru.melrero.login.onboarding

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SettlementProcessingFlow(
    private val source: Flow<OnboardingLocationState?>
) : Flow<OnboardingLocationState.GetSettlementProcessing> {

    override suspend fun collect(
        collector: FlowCollector<OnboardingLocationState.GetSettlementProcessing>
    ) {
        source.collect { state ->
            if (state is OnboardingLocationState.GetSettlementProcessing) {
                // The same instance is passed on unchanged, and skipped values emit nothing.
                collector.emit(state)
            }
        }
    }
}
