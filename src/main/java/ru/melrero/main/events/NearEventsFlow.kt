/*
 * Every collect reads the source again through NearEventsCollector, so only near-events requests
 * reach the caller.
 */
package ru.melrero.main.events

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class NearEventsFlow(private val source: Flow<Any?>) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        source.collect(NearEventsCollector(collector))
    }
}
