package ru.melrero.main.profile.comments

import kotlinx.coroutines.flow.FlowCollector

@Suppress("FunctionName")
internal class ReadyToRateCollector<T>(
	private val downstream: FlowCollector<T>,
) : FlowCollector<T> {

	override suspend fun emit(value: T) {
		// Every value that is not DataLoading is dropped without reaching downstream.
		if (value is CommentsState.DataLoading) {
			downstream.emit(value)
		}
	}
}
