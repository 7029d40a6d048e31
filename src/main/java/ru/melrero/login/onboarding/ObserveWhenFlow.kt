/*
 * Wraps a flow so that collecting it collects the source through a filtering collector. Kept
 * values keep their order.
 */
package ru.melrero.login.onboarding

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// пропускает дальше только состояния OnboardingLocationState.Completed
internal class ObserveWhenFlow(
    private val flow: Flow<Any?>,
) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        flow.collect(Collector(collector))
    }

    class Collector(
        private val collector: FlowCollector<Any?>,
    ) : FlowCollector<Any?> {
        /**
         * Values that are not Completed, null included, are dropped without any signal.
         */
        override suspend fun emit(value: Any?) {
            if (value is OnboardingLocationState.Completed) {
                collector.emit(value)
            }
        }
    }
}
