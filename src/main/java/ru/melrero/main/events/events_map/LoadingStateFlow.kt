/*
 * Wraps a flow so its collectors receive only the InProgress values, filtered through
 * LoadingStateCollector.
 */
package ru.melrero.main.events.events_map

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LoadingStateFlow(
    private val flow: Flow<Any?>
) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        flow.collect(LoadingStateCollector(collector = collector))
    }
}
