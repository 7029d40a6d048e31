/*
 * Filters values before the downstream collector, with the same check as
 * ObserveWhenPrivateCollector.
 */
package ru.melrero.main.profile.organization.addEvent

import kotlinx.coroutines.flow.FlowCollector

// Passes on only the Choice states.
internal class ObserveWhenChoiceCollector<T>(private val downstream: FlowCollector<T>) :
	FlowCollector<T> {

	@Suppress("UNCHECKED_CAST")
	override suspend fun emit(value: T) {
		// Other states are dropped silently, so downstream never sees them.
		if (value !is AddEventState.Choice) return
		downstream.emit(value as T)
	}
}
