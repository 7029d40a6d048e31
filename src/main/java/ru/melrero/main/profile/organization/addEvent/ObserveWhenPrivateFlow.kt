/*
 * Each collect wraps the collector in ObserveWhenPrivateCollector, so downstream gets only Choice
 * states, collected anew from the source.
 */
package ru.melrero.main.profile.organization.addEvent

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ObserveWhenPrivateFlow<T>(private val source: Flow<T>) : Flow<T> {
	override suspend fun collect(collector: FlowCollector<T>) =
		source.collect(ObserveWhenPrivateCollector(collector))
}
