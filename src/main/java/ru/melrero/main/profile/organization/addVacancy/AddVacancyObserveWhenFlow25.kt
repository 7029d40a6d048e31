/*
 * Wraps an upstream flow so that each collection routes its values through an
 * ObserveWhen25Collector.
 */
package ru.melrero.main.profile.organization.addVacancy

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AddVacancyObserveWhenFlow25(private val upstream: Flow<Any?>) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        // Each collect call gets a fresh wrapper around the caller's collector.
        upstream.collect(ObserveWhen25Collector<Any?>(collector))
    }
}
