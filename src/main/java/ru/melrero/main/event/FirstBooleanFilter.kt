/*
 * Wraps an upstream Boolean flow so each collection drops false values before they reach the
 * collector.
 */
package ru.melrero.main.event

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FirstBooleanFilter(private val upstream: Flow<Boolean>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(FirstBooleanFilterCollector(collector))
    }
}
