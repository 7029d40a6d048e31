/*
 * Wraps an upstream flow so that collectors receive only AddVacancyState.Input values.
 */
package ru.melrero.main.profile.organization.addVacancy

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AddVacancyObserveWhenFlow26(private val upstream: Flow<Any?>) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        // Each collect call builds its own filter and suspends until upstream finishes.
        upstream.collect(AddVacancyObserveWhenCollector26(collector))
    }
}
