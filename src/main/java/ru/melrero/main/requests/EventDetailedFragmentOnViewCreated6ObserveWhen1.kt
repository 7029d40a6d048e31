/*
 * Wraps an upstream flow so that each collection goes through a collector that passes on only Idle
 * states.
 */
package ru.melrero.main.requests

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class EventDetailedFragmentOnViewCreated6ObserveWhen1(private val upstream: Flow<Any?>) : Flow<Any?> {

	override suspend fun collect(collector: FlowCollector<Any?>) {
		upstream.collect(EventDetailedFragmentOnViewCreated6ObserveWhen1Collector(collector))
	}

}
