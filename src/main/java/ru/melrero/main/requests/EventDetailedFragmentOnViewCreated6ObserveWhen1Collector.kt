package ru.melrero.main.requests

import kotlinx.coroutines.flow.FlowCollector

// Forwards only Idle states to the downstream collector.
class EventDetailedFragmentOnViewCreated6ObserveWhen1Collector<T>(
	private val downstream: FlowCollector<T>
) : FlowCollector<T> {

	override suspend fun emit(value: T) {
		if (value is EventDetailedState.Idle) {
			downstream.emit(value)
		}
	}

}
