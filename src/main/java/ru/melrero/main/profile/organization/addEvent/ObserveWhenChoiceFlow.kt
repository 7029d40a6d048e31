/*
 * Each collect wraps the given collector in the Choice filter and collects the source again, so
 * nothing runs until collected.
 */
package ru.melrero.main.profile.organization.addEvent

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ObserveWhenChoiceFlow<T>(private val source: Flow<T>) : Flow<T> {
	override suspend fun collect(collector: FlowCollector<T>) =
		source.collect(ObserveWhenChoiceCollector(collector))
}
