/*
 * Collecting this flow collects the upstream through ObserveWhen39Collector, so only
 * AddVacancyState.Input values reach the given collector.
 */
package ru.melrero.main.profile.organization.addVacancy

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ObserveWhen39Flow(
    private val upstream: Flow<Any?>
) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(ObserveWhen39Collector(collector))
    }
}
