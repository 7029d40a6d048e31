/*
 * Exposes only the Paused lifecycle events of the upstream flow. Each collect call filters through
 * its own new PausedEventCollector.
 */
package ru.melrero.core

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class PausedEventFlow(
    private val upstream: Flow<Any?>
) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(
            collector = PausedEventCollector(collector)
        )
    }

}
