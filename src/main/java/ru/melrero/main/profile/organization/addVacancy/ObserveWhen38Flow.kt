/*
 * Collecting this flow collects the upstream through ObserveWhen38Collector, so only
 * AddVacancyState.Input values reach the given collector.
 */
package ru.melrero.main.profile.organization.addVacancy

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ObserveWhen38Flow(
    private val upstream: Flow<Any?>
) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(ObserveWhen38Collector(collector))
    }
}
