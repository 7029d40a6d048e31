/*
 * Forwards each Choice's isPrivate flag downstream; any non-Choice value makes the cast throw.
 */
package ru.melrero.main.profile.organization.addEvent

import kotlinx.coroutines.flow.FlowCollector

internal class MapPrivateCollector<T>(private val downstream: FlowCollector<Boolean>) :
	FlowCollector<T> {

	override suspend fun emit(value: T) =
		downstream.emit((value as AddEventState.Choice).isPrivate)
}
