/*
 * Exposes an untyped upstream as a flow of Any? that emits only its Displaying states. Each
 * collect applies the observe-when collector.
 */
package ru.melrero.main.profile.organization

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ProfilePersonalOrganizationObserveWhenFlow(
    private val upstream: Flow<*>
) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(
            ProfilePersonalOrganizationObserveWhenCollector(collector)
        )
    }
}
