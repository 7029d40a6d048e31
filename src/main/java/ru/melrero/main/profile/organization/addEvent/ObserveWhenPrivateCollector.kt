/*
 * Forwards Choice states unchanged, whatever their isPrivate flag, and drops every other state.
 */
package ru.melrero.main.profile.organization.addEvent

import kotlinx.coroutines.flow.FlowCollector

// Passes on only the Choice states.
internal class ObserveWhenPrivateCollector<T>(private val downstream: FlowCollector<T>) :
	FlowCollector<T> {

	@Suppress("UNCHECKED_CAST")
	override suspend fun emit(value: T) {
		if (value !is AddEventState.Choice) return
		// The cast returns the same object, which already has type T.
		downstream.emit(value as T)
	}
}
