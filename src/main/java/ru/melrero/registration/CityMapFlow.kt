/*
 * Cold flow of cities taken from a State flow. Every collect call collects upstream again through
 * CityMapCollector.
 */
package ru.melrero.registration

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import ru.melrero.domain.common.Location

class CityMapFlow(
    private val upstream: Flow<RegistrationViewModel.State>
) : Flow<Location?> {
    /**
     * Suspends until upstream completes.
     */
    override suspend fun collect(collector: FlowCollector<Location?>) {
        upstream.collect(CityMapCollector(collector))
    }
}
