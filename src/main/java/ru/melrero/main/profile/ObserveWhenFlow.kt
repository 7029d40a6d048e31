/*
 * Restricts an upstream flow to its Processing states by collecting it through an
 * ObserveWhenCollector.
 */
package ru.melrero.main.profile

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ObserveWhenFlow(
    private val upstream: Flow<Any?>
) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(ObserveWhenCollector(collector))
    }
}
