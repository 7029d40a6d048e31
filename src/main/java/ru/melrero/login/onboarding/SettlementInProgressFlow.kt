/*
 * Maps each onboarding state to a flag that is true only when the state is GetSettlementProcessing
 * and its load state is InProgress.
 */
package ru.melrero.login.onboarding

import common.library.core.state.load.LoadDataBySelectorState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SettlementInProgressFlow(
    private val source: Flow<OnboardingLocationState>
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // One flag is emitted per upstream value, with no deduplication, so every other state type
        // gives false.
        source.collect {
            collector.emit(
                it is OnboardingLocationState.GetSettlementProcessing &&
                    it.state is LoadDataBySelectorState.InProgress
            )
        }
    }
}
