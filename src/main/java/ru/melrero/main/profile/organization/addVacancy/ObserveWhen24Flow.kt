/*
 * Re-emits only the AddVacancyState.Input items of its source flow, because each collect call runs
 * the source through ObserveWhen24Collector.
 */
package ru.melrero.main.profile.organization.addVacancy

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ObserveWhen24Flow(
        private val source: Flow<Any?>,
) : Flow<Any?> {
    override suspend fun collect(
            collector: FlowCollector<Any?>,
    ) {
        source.collect(ObserveWhen24Collector(collector))
    }
}
