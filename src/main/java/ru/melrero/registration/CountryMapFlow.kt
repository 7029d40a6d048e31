/*
 * Cold flow of countries taken from a State flow. Each collect call collects upstream afresh
 * through a new CountryMapCollector.
 */
package ru.melrero.registration

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import ru.melrero.domain.common.Location

class CountryMapFlow(
    private val upstream: Flow<RegistrationViewModel.State>
) : Flow<Location?> {
    /**
     * Suspends until upstream completes.
     */
    override suspend fun collect(collector: FlowCollector<Location?>) {
        upstream.collect(CountryMapCollector(collector))
    }
}
