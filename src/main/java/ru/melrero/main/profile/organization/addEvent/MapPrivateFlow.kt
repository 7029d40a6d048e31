/*
 * Builds a Boolean flow lazily: each collect wraps the collector in MapPrivateCollector and
 * collects the source again.
 */
package ru.melrero.main.profile.organization.addEvent

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class MapPrivateFlow<T>(private val source: Flow<T>) : Flow<Boolean> {
	override suspend fun collect(collector: FlowCollector<Boolean>) =
		source.collect(MapPrivateCollector(collector))
}
