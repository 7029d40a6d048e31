/*
 * Exposes only the Resumed lifecycle events of the upstream flow. Each collect call filters
 * through its own new ResumedEventCollector.
 */
package ru.melrero.core

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ResumedEventFlow(
    private val upstream: Flow<Any?>
) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(
            collector = ResumedEventCollector(collector)
        )
    }

}
