/*
 * Routes each collection through ObserveWhenCollector, yielding only Choice states and never null
 * despite the nullable element type.
 */
package ru.melrero.address_selector

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ObserveWhenFlow(
    private val upstream: Flow<Any?>
) : Flow<AddressSelectorState.Choice?> {
    override suspend fun collect(collector: FlowCollector<AddressSelectorState.Choice?>) {
        upstream.collect(ObserveWhenCollector(collector))
    }
}
